package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Aurora ribbons on clear nights in aurora biomes, with strength from the time and the biomes. */
class AuroraTest
{
    static final String[] QUIET = {"chance_Rain", "0", "enable_ShootingStars", "false"};

    static List<List<String>> run(String secondary, String... commands) throws Exception
    {
        return RainbowTest.frames(new Client().config(RainbowTest.commands(QUIET, new String[] {"enable_Secondary_Biomes", secondary})).run(commands));
    }

    static double maxAlpha(List<String> frame)
    {
        assertEquals(1, frame.size(), frame.toString());
        assertEquals(0, Client.numbers(frame.get(0), "vertices")[0] % 16, frame.get(0)); // 16 vertices a pillar
        return Client.numbers(frame.get(0), "alpha")[1];
    }

    @Test
    void auroraOverSnowyPlainsAtMidnight() throws Exception
    {
        List<String> frame = run("0", "biome snowy_plains", "weather clear", "time 18000", "tick", "frame").get(0);
        assertEquals(0.3, maxAlpha(frame)); // a pillar's cap
        // green at the base, blue to red at the top: red is full at midnight
        assertEquals(List.of(0.0, 1.0), List.of(Client.numbers(frame.get(0), "red")[0], Client.numbers(frame.get(0), "red")[1]));
        assertEquals(1.0, Client.numbers(frame.get(0), "shaderColor")[3]);
    }

    @Test
    void strengthRisesAfterTheStartTimeAndDecaysAfterRain() throws Exception
    {
        List<List<String>> frames = run("0", "biome snowy_plains", "weather clear", "time 12400", "tick", "frame", "time 12600", "tick", "frame",
                "time 18000", "tick", "frame", "weather rain", "tick", "frame", "tick 24", "frame", "tick 25", "frame");
        assertEquals(List.of(), frames.get(0)); // before aurora_Staring_Time 12500
        // at 12601: 101 of the 341 fade-in ticks, smoothed, times aurora_Alpha 0.8
        double delta = 101 / 341.0, strength = 0.8 * delta * delta * (3 - 2 * delta);
        double fadingIn = maxAlpha(frames.get(1));
        assertTrue(fadingIn > 0.02 && fadingIn <= Math.round(strength * 1000) / 1000.0, fadingIn + " vs " + strength);
        assertEquals(0.3, maxAlpha(frames.get(2)));
        assertTrue(Client.numbers(frames.get(1).get(0), "vertices")[0] < Client.numbers(frames.get(2).get(0), "vertices")[0]);
        // rain: the strength falls by 0.02 a tick, so it is still drawn after 1 and 25 ticks, not after 50
        maxAlpha(frames.get(3));
        maxAlpha(frames.get(4));
        assertEquals(List.of(), frames.get(5));
    }

    @Test
    void onlyTaggedBiomesAndSecondaryOnesOnAllowedDays() throws Exception
    {
        List<List<String>> frames = run("1.0", "weather clear", "time 18000", "biome plains", "tick", "frame", "biome taiga", "tick", "frame");
        assertEquals(List.of(), frames.get(0));
        maxAlpha(frames.get(1));
        assertEquals(List.of(List.of()), run("0", "weather clear", "time 18000", "biome taiga", "tick", "frame"));
    }
}
