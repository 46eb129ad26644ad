/*
 * Drives plains and desert biomes through noon and evening, reading the heatwave pass's Intensity
 * from frame replies and the load and removal lines from tick replies.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Around noon in a hot biome the heatwave post effect runs with the mod's Intensity. */
class HeatHazeTest
{
    static double intensity(String reply)
    {
        return Client.numbers(reply.lines().filter(l -> l.startsWith("post pass heatwave")).findFirst().orElseThrow(() -> new AssertionError(reply)), "Intensity")[0];
    }

    @Test
    void desertNoonLoadsTheHeatwaveUntilItFades() throws Exception
    {
        // Replies are indexed by command: 3 and 4 are the tick and frame in plains, 6 and 7 those
        // in the desert, and 9 and 10 come after 120 ticks at time 14000.
        List<String> r = Client.replies(new Client().run("biome plains", "weather clear", "time 9000", "tick", "frame",
                "biome desert", "tick", "frame", "time 14000", "tick 120", "frame"));
        assertFalse(r.get(3).contains("post effect") || r.get(4).contains("post"), r.get(3) + r.get(4));
        assertTrue(r.get(6).contains("post effect loaded ymhtr:shaders/post/heatwave.json"), r.get(6));
        assertTrue(intensity(r.get(7)) > 0);
        assertTrue(r.get(9).contains("post effect removed"), r.get(9));
        assertFalse(r.get(10).contains("post"), r.get(10));
    }

    /** Smoothstep of the distance to 9100 over 2500 ticks; then 0.01 less a tick once the conditions end. */
    @Test
    void intensityFollowsTheNoonCurveThenDecays() throws Exception
    {
        // After the first tick the time is 8350, 750 from 9100, so x = 1 - 750/2500 = 0.7 and 0.7
        // × 0.7 × (3 - 1.4) = 0.784; after the second tick the time is 9100, which gives the full
        // 1.0.
        List<String> r = Client.replies(new Client().run("biome desert", "time 8349", "tick", "frame", "time 9099", "tick", "frame",
                "weather rain", "tick 10", "frame", "tick 80", "frame", "tick 10"));
        assertEquals(0.784, intensity(r.get(3)), 1e-4);
        assertEquals(1.0, intensity(r.get(6)), 1e-4);
        assertEquals(0.9, intensity(r.get(9)), 1e-4);
        assertEquals(0.1, intensity(r.get(11)), 1e-4);
        assertTrue(r.get(12).contains("post effect removed"), r.get(12));
    }
}
