/*
 * Starts snowfall in a snowy biome near sunset and looks for the pillar draw that follows the sky,
 * checking its vertex count, that it is gone outside the biome, and how its alpha and colours
 * change across the sunset window.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** While it snows at sunset, pillars are drawn right after the sky. */
class LightPillarTest
{
    @Test
    void snowAtSunsetDrawsSixteenVerticesAPillar() throws Exception
    {
        // With the count at 120 and the extra at 1, exactly 120 pillars are expected, so the
        // single draw holds 120 × 16 = 1920 vertices.
        List<String> r = Client.replies(new Client().config("lightPillar_Pillar_count", "120", "lightPillar_Pillar_count_Extra", "1")
                .run("biome snowy_plains", "weather rain", "time 14000", "tick 20", "frame", "biome plains", "tick 20", "frame"));
        List<String> pillars = Client.draws(r.get(4), "draw after sky", "shader=position_color");
        assertEquals(1, pillars.size(), r.get(4));
        assertEquals(120 * 16, Client.numbers(pillars.get(0), "vertices")[0]);
        assertEquals(List.of(), Client.draws(r.get(7), "after sky"));
    }

    /** Half alpha 75 ticks into sunset and 75 before its end; level sunset colours early, the fallback later. */
    @Test
    void alphaRampsAtBothEndsAndColoursFollowTheSunset() throws Exception
    {
        // No tick follows the later time changes, so each frame is drawn at the time just set:
        // 15000 on the plateau, and 13075 and 15325 on the ramps.
        List<String> r = Client.replies(new Client().run("biome snowy_plains", "weather rain", "time 14000", "tick 20",
                "time 15000", "frame", "time 13075", "frame", "time 15325", "frame"));
        String plateau = Client.draws(r.get(5), "after sky").get(0);
        double peak = Client.numbers(plateau, "alpha")[1];
        // The peak is checked only within a band, from 0.3575 (0.55 × 0.65) up to 0.55.
        assertTrue(peak <= 0.55 && peak > 0.55 * 0.65, plateau);
        double[] fallback = {Client.numbers(plateau, "red")[0], Client.numbers(plateau, "green")[0], Client.numbers(plateau, "blue")[0]};
        assertArrayEquals(new double[] {0.292, 0.108, 0.233}, fallback, 1e-3, plateau);
        for (int frame : new int[] {7, 9})
        {
            String ramp = Client.draws(r.get(frame), "after sky").get(0);
            assertEquals(peak / 2, Client.numbers(ramp, "alpha")[1], 1e-3, ramp);
        }
        String sunset = Client.draws(r.get(7), "after sky").get(0);
        assertEquals(0.2, Client.numbers(sunset, "blue")[0], 1e-3, sunset);
    }
}
