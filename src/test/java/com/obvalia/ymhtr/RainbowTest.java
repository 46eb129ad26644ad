package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** A rainbow after plain rain stops, fading in and out, cut short when rain returns. */
class RainbowTest
{
    static final String[] SURE = {"chance_Rain", "1.0", "pride_Rainbow_Chance", "0", "enable_ShootingStars", "false"};
    static final String[] RAIN_STOPS = {"weather rain", "tick", "weather clear"};

    /** The draws at WorldRenderEvents.LAST, one list per frame. */
    static List<List<String>> frames(String out)
    {
        return Client.replies(out).stream().filter(reply -> reply.startsWith("frame")).map(reply -> Client.draws(reply, " last ")).toList();
    }

    /** The alpha of the shader colour of a frame's only draw. */
    static double alpha(List<String> frame)
    {
        assertEquals(1, frame.size(), frame.toString());
        return Client.numbers(frame.get(0), "shaderColor")[3];
    }

    static String[] commands(String[]... parts)
    {
        return java.util.Arrays.stream(parts).flatMap(java.util.Arrays::stream).toArray(String[]::new);
    }

    @Test
    void rainbowFadesInWhenRainStopsByDay() throws Exception
    {
        List<List<String>> frames = frames(new Client().config(SURE).run(commands(new String[] {"time 1000"}, RAIN_STOPS,
                new String[] {"tick 125", "frame", "tick 75", "frame"})));
        // 4 vertices x 64 segments x 7 bands; 125 of the 150 fade-in ticks give 5/6 of rainbow_Transparency 0.75
        assertEquals(4 * 64 * 7, Client.numbers(frames.get(0).get(0), "vertices")[0]);
        assertEquals(0.625, alpha(frames.get(0)));
        assertEquals(0.75, alpha(frames.get(1)));
        assertEquals(0.563, Client.numbers(frames.get(1).get(0), "alpha")[1]); // band alpha 0.75 x shader alpha at the top of the arc
    }

    @Test
    void chanceThunderMoonAndPrideDecide() throws Exception
    {
        String[] byDay = commands(new String[] {"time 1000"}, RAIN_STOPS, new String[] {"tick 200", "frame"});
        assertEquals(List.of(List.of()), frames(new Client().config("chance_Rain", "0").run(byDay)));

        // thunder stopping, and a night without a full moon, give none; a full moon gives a moonbow at a third of the alpha
        List<List<String>> frames = frames(new Client().config(SURE).run("time 1000", "weather thunder", "tick", "weather clear", "tick", "frame",
                "time 18000", "moon 2", "weather rain", "tick", "weather clear", "tick 200", "frame",
                "moon 0", "weather rain", "tick", "weather clear", "tick 200", "frame"));
        assertEquals(List.of(), frames.get(0));
        assertEquals(List.of(), frames.get(1));
        assertEquals(0.25, alpha(frames.get(2)));

        // moonbows off: none on a full-moon night; pride palettes give another band count
        frames = frames(new Client().config("chance_Rain", "1.0", "enable_Moonbows", "false", "always_Allow_Pride_Rainbows", "true",
                "pride_Rainbow_Chance", "1.0", "enable_ShootingStars", "false").run(commands(new String[] {"time 18000", "moon 0"}, RAIN_STOPS,
                        new String[] {"tick 200", "frame"}, byDay)));
        assertEquals(List.of(), frames.get(0));
        double bands = Client.numbers(frames.get(1).get(0), "vertices")[0] / (4 * 64);
        assertTrue(Set.of(6.0, 8.0, 9.0, 10.0, 11.0).contains(bands), frames.toString());
    }

    @Test
    void fadesOutAndIsCutShortByRain() throws Exception
    {
        // rainbow_Duration 1 lasts 1200 ticks; the last 150 fade out; rain returning leaves 150
        List<List<String>> frames = frames(new Client().config(commands(SURE, new String[] {"rainbow_Duration", "1"})).run(commands(
                new String[] {"time 1000"}, RAIN_STOPS, new String[] {"tick 1075", "frame", "tick 125", "frame"},
                RAIN_STOPS, new String[] {"tick 200", "weather rain", "tick 76", "frame", "tick 75", "frame"})));
        assertEquals(0.625, alpha(frames.get(0)));
        assertEquals(List.of(), frames.get(1));
        assertEquals(0.375, alpha(frames.get(2)));
        assertEquals(List.of(), frames.get(3));
    }
}
