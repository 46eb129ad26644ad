/*
 * Computes a 0 to 1 heat intensity around the player, stored on INSTANCE and read through
 * getIntensity. Each tickManager call checks the player's biome against two tags and measures what
 * fraction of nearby columns match. It scales that fraction by an eased time-of-day curve that
 * peaks at 9100. When the time window, biome share or method_8419 condition fails, intensity
 * instead decays by 0.01 per call.
 */
package com.obvalia.ymhtr.content.managers.shaders;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

public class HeatwaveForHotBiomes {

    private float intensity = 0.0f;

    public static HeatwaveForHotBiomes INSTANCE = new HeatwaveForHotBiomes();

    public static void tickManager(class_310 minecraft) {
        class_638 world = minecraft.field_1687;

        if(world == null){
            return;
        }

        float time = world.method_8532() % 24000.0f;

        assert minecraft.field_1724 != null;
        class_2338 playerPos = minecraft.field_1724.method_24515();

        class_6880<class_1959> biome = world.method_23753(playerPos);

        boolean isNoon = time >= 4000 && time <= 11600;
        boolean validConditions = biome.method_40220(class_6908.field_36513) || biome.method_40220(class_6908.field_36520);
        float biomeBlendFactor = 0.0f;

        if (validConditions) {
            biomeBlendFactor = computeBiomeBlendFactor(world, playerPos);
        }

        final float eventCenter = 9100.0f;
        final float eventWindow = 2500.0f;

        // A tent centred on 9100 with half-width 2500: delta is 1 at 9100 and 0.5 at 7850, and it
        // clamps to 0 outside 6600 to 11600, so the earlier part of the isNoon range gives no
        // heat.
        float delta = 1.0f - Math.abs(eventCenter - time) / eventWindow;

        delta = class_3532.method_15363(delta, 0.0f, 1.0f);

        // Smoothstep easing
        delta = delta * delta * (3.0f - 2.0f * delta);

        if (isNoon && biomeBlendFactor > 0.0f && !world.method_8419()) {
            float target = delta * biomeBlendFactor;
            // Inside the window intensity jumps straight to its target; outside it only decays, so
            // 0.8 takes 80 calls to reach 0.
            INSTANCE.intensity = target;
        } else {
            INSTANCE.intensity = Math.max(0f, INSTANCE.intensity - 0.01f);
        }
    }

    // Fraction of sampled positions around the player that lie in a hot biome
    private static float computeBiomeBlendFactor(class_1937 world, class_2338 playerPos) {
        // Samples every second coordinate over a square reaching 32 each way at the player's
        // height: 33 by 33, which is 1089 lookups per call.
        final int radius = 32;
        final int step = 2;

        class_2338.class_2339 probe = new class_2338.class_2339();

        int total = 0;
        int hits = 0;

        for (int dx = -radius; dx <= radius; dx += step) {
            for (int dz = -radius; dz <= radius; dz += step) {
                probe.method_25504(playerPos, dx, 0, dz);

                class_6880<class_1959> probedBiome = world.method_23753(probe);
                boolean hit = probedBiome.method_40220(class_6908.field_36513) || probedBiome.method_40220(class_6908.field_36520);

                if (hit) hits++;
                total++;
            }
        }

        if (total == 0) return 0.0f;

        return (float) hits / total;
    }

    public static float getIntensity() {
        return INSTANCE.intensity;
    }

}
