package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.obvalia.ymhtr.util.ShootingStar;

import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

/** Shooting stars spawn on clear nights, are drawn as quads, burn up and are removed. */
class ShootingStarTest
{
    @Test
    void starsSpawnOnClearNightsAndBurnUp() throws Exception
    {
        List<List<String>> frames = RainbowTest.frames(new Client().config("normal_shooting_star_chance", "1.0", "shower_Chance", "0", "chance_Rain", "0")
                .run("weather rain", "time 18000", "tick", "frame", "weather clear", "tick", "frame", "time 1000", "tick", "frame", "tick 40", "frame"));
        assertEquals(List.of(), frames.get(0));
        // one quad a star, white, opaque at the head and clear at the tail
        String star = frames.get(1).get(0);
        assertTrue(star.contains("vertices=4 shaderColor=(1.000,1.000,1.000,1.000) red=1.000..1.000") && star.contains("alpha=0.000..1.000"), star);
        // by day none spawn, the star moves on, and within 38 ticks it has fallen below y 15 and burnt up
        String moved = frames.get(2).get(0);
        assertEquals(4, Client.numbers(moved, "vertices")[0]);
        assertFalse(Arrays.equals(Client.numbers(star, "center"), Client.numbers(moved, "center")), moved);
        assertEquals(List.of(), frames.get(3));
    }

    @Test
    void starMovesThenBurnsUpBelowHeight15AndDies()
    {
        ShootingStar star = new ShootingStar(class_5819.method_43049(1), Math.toRadians(90), Math.toRadians(30));
        double x = star.x, y = star.y, z = star.z;
        double speed = Math.sqrt(star.vx * star.vx + star.vy * star.vy + star.vz * star.vz);
        assertTrue(speed >= 5 && speed < 10, "speed " + speed);
        assertEquals(-speed / 2, star.vy, 1e-9);
        assertEquals(speed * Math.cos(Math.toRadians(30)), star.vz, 1e-9);
        for (int i = 0; i < 8; i++)
        {
            star.tick();
        }
        // the head moved 8 ticks, the tail 6 at 85% of its speed
        assertEquals(y + 8 * star.vy, star.y, 1e-9);
        assertEquals(z + 8 * star.vz, star.z, 1e-9);
        assertEquals(z + 6 * 0.85 * star.vz, star.tailZ, 1e-9);
        assertEquals(x, star.tailX, 1e-9);
        assertFalse(star.isBurningUp);

        star.y = 14 - star.vy;
        star.tick();
        assertTrue(star.isBurningUp);
        double headY = star.y, gap = Math.hypot(star.y - star.tailY, star.z - star.tailZ);
        for (int i = 1; i <= 5; i++)
        {
            assertFalse(star.isDead);
            star.tick();
            assertEquals(headY, star.y, 1e-9);
            assertEquals(gap * Math.pow(0.4, i), Math.hypot(star.y - star.tailY, star.z - star.tailZ), 1e-9);
        }
        assertTrue(star.isDead);
    }
}
