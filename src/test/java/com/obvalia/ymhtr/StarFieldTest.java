/*
 * Draws the midnight sky with 1000 stars and allocate_Stars_For_Galaxy at 1.0, reads the star
 * buffer draw's shader colour, per-vertex colour ranges and vertex count, then lowers the galaxy
 * share and redraws.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The star buffer is drawn with the position-colour shader, white shader RGB and the star colours. */
class StarFieldTest
{
    @Test
    void starsKeepTheirColoursAndFollowTheCounts() throws Exception
    {
        List<String> r = Client.replies(new Client().config("total_Stars", "1000", "allocate_Stars_For_Galaxy", "1.0")
                .run("time 18000", "frame", "menu", "set allocate_Stars_For_Galaxy 0.5", "save", "frame"));
        String stars = Client.draws(r.get(1), "buffer=stars", "shader=position_color").get(0);
        assertArrayEquals(new double[] {1, 1, 1, 0.5}, Client.numbers(stars, "shaderColor"), 1e-3, stars);
        assertArrayEquals(new double[] {0.6, 1}, Client.numbers(stars, "red"), 1e-3, stars);
        assertArrayEquals(new double[] {0.4, 1}, Client.numbers(stars, "green"), 1e-3, stars);
        assertArrayEquals(new double[] {0.3, 1}, Client.numbers(stars, "blue"), 1e-3, stars);
        // Four vertices a star: 1000 × 4 = 4000.
        assertEquals(4000, Client.numbers(stars, "vertices")[0]);
        double half = Client.numbers(Client.draws(r.get(5), "buffer=stars").get(0), "vertices")[0];
        // At a galaxy share of 0.5 the count must stay in whole quads and land strictly between
        // 500 and 1000 stars.
        assertTrue(half > 2000 && half < 4000 && half % 4 == 0, "" + half);
    }
}
