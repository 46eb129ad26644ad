/*
 * Rains over plains and a river, then reads the ripple count from tick replies and the translucent
 * particle draw from frame replies, checking the quad count, the sprite-strip offsets, the alpha
 * and the removal.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Rain on water spawns ripples, drawn as flat quads over one fifth of their sprite strip. */
class RippleTest
{
    static String sheet(String reply)
    {
        return Client.draws(reply, "sheet=translucent", "shader=particle").get(0);
    }

    /** Rain for one tick, so every ripple has the same age. */
    @Test
    void rainOnWaterMakesRipplesAndOnLandSplashes() throws Exception
    {
        // Ripples spawn only in the river tick at reply 4, and the four ticks after it bring them
        // to age 5, so 5 / 5 = 1 selects the second fifth of the strip, u 0.2 to 0.4.
        List<String> r = Client.replies(new Client().run("biome plains", "weather rain", "tick", "biome river", "tick", "weather clear", "tick 4", "frame",
                "menu", "set enable_ripples false", "save", "weather rain", "tick"));
        assertTrue(r.get(2).contains("minecraft:rain=") && !r.get(2).contains("ymhtr:ripples"), r.get(2));
        double ripples = Client.numbers(r.get(4), "ymhtr:ripples")[0];
        assertTrue(ripples > 0);
        assertEquals(4 * ripples, Client.numbers(sheet(r.get(7)), "vertices")[0]);
        assertArrayEquals(new double[] {0.2, 0.4}, Client.numbers(sheet(r.get(7)), "u"), 1e-3);
        assertArrayEquals(new double[] {0, 1}, Client.numbers(sheet(r.get(7)), "v"), 1e-3);
        assertFalse(r.get(12).contains("ymhtr:ripples"), "enable_ripples false: " + r.get(12));
    }

    /** Alpha age/25 - 0.4 and frame (age / 5) % 5, at ages 12, 24 and 26; gone after maxAge. */
    @Test
    void rippleFadesInStepsThroughItsFramesAndDies() throws Exception
    {
        List<String> r = Client.replies(new Client().run("biome river", "weather rain", "tick", "weather clear",
                "tick 11", "frame", "tick 12", "frame", "tick 2", "frame", "tick", "frame"));
        double[][] alphaAndU = {{0.04, 0.4}, {0.52, 0.8}, {0.6, 0}};
        for (int i = 0; i < 3; i++)
        {
            String sheet = sheet(r.get(5 + 2 * i));
            double alpha = alphaAndU[i][0], u = alphaAndU[i][1];
            // Alpha rises by 0.48 over the 12 ticks between the first two frames and by 0.08 over
            // the next 2, which is 1/25 a tick; both ends of each range are equal, so every vertex
            // shares one alpha.
            assertArrayEquals(new double[] {alpha, alpha}, Client.numbers(sheet, "alpha"), 1e-3, sheet);
            // The u ranges follow the frame index: 12 / 5 = 2 gives 0.4, 24 / 5 = 4 gives 0.8, and
            // 26 / 5 = 5 wraps to 0 under % 5.
            assertArrayEquals(new double[] {u, u + 0.2}, Client.numbers(sheet, "u"), 1e-3, sheet);
        }
        assertFalse(r.get(11).contains("ymhtr:ripples") || r.get(11).contains("sheet=translucent"), r.get(11));
    }
}
