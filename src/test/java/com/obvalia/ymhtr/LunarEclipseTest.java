/*
 * Renders full-moon and other nights under different eclipse settings, reads the moon's
 * shaderColor and the lightmap's rgb from each frame reply, and checks the static colour shift
 * directly on packed pixels.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvalia.ymhtr.content.managers.LunarEclipseManager;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** On a full-moon night in the window the moon is drawn red and the lightmap reddened. */
class LunarEclipseTest
{
    static final double[] WHITE = {1, 1, 1, 1}, GREY = {51, 51, 51};

    static double[] moon(String reply)
    {
        return Client.numbers(Client.draws(reply, "moon_phases").get(0), "shaderColor");
    }

    static double[] lightmap(String reply)
    {
        return Client.numbers(reply.lines().filter(l -> l.startsWith("lightmap")).findFirst().orElseThrow(), "rgb");
    }

    @Test
    void fullMoonEclipseTintsTheMoonAndTheLightmap() throws Exception
    {
        // At full blood GREY 51 becomes 71 (× 1.4), 25 (× 0.5) and 15 (× 0.3), with fractions
        // dropped; reply 4 is the frame after moon 1.
        List<String> r = Client.replies(new Client().config("lunarEclipse_Chance", "1.0").run("moon 0", "time 18000", "frame", "moon 1", "frame"));
        assertArrayEquals(new double[] {1, 0, 0, 1}, moon(r.get(2)), 1e-3, r.get(2));
        double[] stars = Client.numbers(Client.draws(r.get(2), "buffer=stars").get(0), "shaderColor");
        assertArrayEquals(new double[] {1, 1, 1}, Arrays.copyOf(stars, 3), 1e-3);
        assertArrayEquals(new double[] {71, 25, 15}, lightmap(r.get(2)));
        assertArrayEquals(WHITE, moon(r.get(4)), 1e-3, r.get(4));
        assertArrayEquals(GREY, lightmap(r.get(4)));
    }

    /** getEclipse: the ramp a quarter into the window; none before it, at chance 0 or switched off. */
    @Test
    void eclipseNeedsTheWindowTheChanceAndTheSwitch() throws Exception
    {
        // At half strength the factors are 1.2, 0.75 and 0.65, giving 61, 38 and 33; replies 4, 9
        // and 14 are the frames before the window, at chance 0, and switched off.
        List<String> r = Client.replies(new Client().config("lunarEclipse_Chance", "1.0").run("moon 0", "time 14250", "frame", "time 12999", "frame",
                "menu", "set lunarEclipse_Chance 0", "save", "time 18000", "frame",
                "menu", "set lunarEclipse_Chance 1", "set enable_LunarEclipse false", "save", "frame"));
        assertArrayEquals(new double[] {1, 0.5, 0.5, 1}, moon(r.get(2)), 1e-3, r.get(2));
        assertArrayEquals(new double[] {61, 38, 33}, lightmap(r.get(2)));
        for (int frame : new int[] {4, 9, 14})
        {
            assertArrayEquals(WHITE, moon(r.get(frame)), 1e-3, r.get(frame));
            assertArrayEquals(GREY, lightmap(r.get(frame)), r.get(frame));
        }
    }

    /** getNewColor on ABGR pixels: red up 40%, green down 50%, blue down 70% at full blood. */
    @Test
    void newColorShiftsEachChannelInPlace()
    {
        // 0xC8 is 200: blue 200 × 0.3 = 60 (0x3C), green 200 × 0.5 = 100 (0x64), red 200 × 1.4 =
        // 280 clamps to 0xFF, and the alpha in the top byte is kept.
        assertEquals(0xFF3C64FF, LunarEclipseManager.getNewColor(0xFFC8C8C8, 1, 1, 0));
        // Fractions are dropped: blue 16 × 0.3 = 4.8 gives 4, red 48 × 1.4 = 67.2 gives 67 (0x43),
        // and alpha 0x80 passes through.
        assertEquals(0x80041043, LunarEclipseManager.getNewColor(0x80102030, 1, 1, 0));
        assertEquals(0xFF8296F0, LunarEclipseManager.getNewColor(0xFFC8C8C8, 1, 0.5f, 0));
        assertEquals(0xFFC8C8C8, LunarEclipseManager.getNewColor(0xFFC8C8C8, 1, 1, 1));
    }
}
