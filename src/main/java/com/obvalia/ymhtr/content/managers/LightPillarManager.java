/*
 * Draws vertical coloured light pillars during a snowy sunset window. tickManager checks the time
 * of day and whether it is snowing at the player, and eases INSTANCE.pillarprogress up or down by
 * 0.05 per call. renderLightPillars multiplies a time-of-day alpha envelope by that progress, then
 * builds each pillar from a per-day seeded Random in a rotated pose, coloured from the level's
 * sunset colours or a built-in fallback.
 */
package com.obvalia.ymhtr.content.managers;

import com.obvalia.ymhtr.config.ModConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class LightPillarManager {
    /**
     * This ranges from 0 to 1, and it takes 20 calls to move all the way between the two.
     */
    private float pillarprogress = 0.0f;

    public static LightPillarManager INSTANCE = new LightPillarManager();

    public static void tickManager(class_310 minecraft) {
        if (!ModConfig.get().config.enable_lightPillars) return;

        class_638 level = minecraft.field_1687;
        if (level == null) return;


        class_746 player = minecraft.field_1724;
        assert player != null;
        class_2338 playerPos = player.method_24515();

        long time = level.method_8532() % 24000;

        // The 2400-tick window here matches the fade envelope in renderLightPillars.
        boolean issunset = time >= 13000 && time < 15400;

        class_1959 biome = level.method_23753(playerPos).comp_349();
        // The snowing check combines the level's weather flag with the biome's precipitation type
        // at the player's own block.
        boolean isSnowing = level.method_8419() &&
                biome.method_48162(playerPos)
                        == class_1959.class_1963.field_9383;

        if (issunset && isSnowing) {
            INSTANCE.pillarprogress = Math.min(1.0f, INSTANCE.pillarprogress + 0.05f);
        } else {
            INSTANCE.pillarprogress = Math.max(0.0f, INSTANCE.pillarprogress - 0.05f);
        }
    }

    /**
     * Returns early when the feature is disabled, no level or player exists, progress is 0, or the
     * alpha envelope is 0, so the state changes below happen only when something is drawn.
     */
    public static void renderLightPillars(class_4587 poseStack) {
        if (!ModConfig.get().config.enable_lightPillars) return;


        if (poseStack == null) return;

        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1687 == null || minecraft.field_1724 == null || INSTANCE.pillarprogress <= 0) return;

        long time = minecraft.field_1687.method_8532() % 24000;

        float maxAlpha = ModConfig.get().config.lightPillar_alpha;
        float alpha;

        long timeIntoSunset = time - 13000;

        // This branch is checked first, so times past 2400 give a negative alpha, which is later
        // bounded at 0. A value of 2325 gives (2400 - 2325) / 150 = 0.5 of maxAlpha, and a value
        // of 75 on the rise also gives 0.5.
        if (timeIntoSunset > 2250.0f) {
            alpha = maxAlpha * ((2400.0f - timeIntoSunset) / 150.0f);

        } else if (timeIntoSunset < 150.0f && timeIntoSunset >= 0) {
            alpha = maxAlpha * (timeIntoSunset / 150.0f);

        } else if (timeIntoSunset >= 0 && timeIntoSunset < 2400) {
            alpha = maxAlpha;

        } else {
            alpha = 0.0f;
        }

        alpha *= INSTANCE.pillarprogress;

        // Bounded between 0 and maxAlpha after scaling by progress.
        alpha = class_3532.method_15363(alpha, 0.0f, maxAlpha);
        if (alpha <= 0f) return;

        poseStack.method_22903();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(false);

        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1f);

        class_287 bufferBuilder = class_289.method_1348().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1576
        );

        long day = minecraft.field_1687.method_8532() / 24000;
        // This uses the same day seed formula as AuroraManager, so the pillar count and every
        // pillar's random values repeat in each frame of a day, as long as the draws keep their
        // order.
        Random rand = new Random(day * 0xDEADBEEFL);
        // lightPillar_Pillar_count_Extra must be positive, because Random.nextInt rejects a bound
        // of zero or less.
        int pillarCount = ModConfig.get().config.lightPillar_Pillar_count + rand.nextInt(ModConfig.get().config.lightPillar_Pillar_count_Extra);

        // Every vertex below is placed at a fixed second coordinate of 100 within this rotated
        // frame.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90.0f));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(90.0f));

        Matrix4f matrix4f = poseStack.method_23760().method_23761();

        float partialTicks = minecraft.field_1687.method_8510();
        float[] vanillaSunsetColors = minecraft.field_1687.method_28103()
                .method_28109(minecraft.field_1687.method_30274(partialTicks), partialTicks);

        float r, g, b;
        if (vanillaSunsetColors != null) {
            r = vanillaSunsetColors[0];
            g = vanillaSunsetColors[1];
            b = vanillaSunsetColors[2];
        } else {
            // The fallback colour is driven by the fraction of the 2400-tick sunset that has
            // passed, running from orange-red toward a dark violet.
            float localProgress = class_3532.method_15363(timeIntoSunset / 2400.0f, 0f, 1f);
            r = class_3532.method_16439(localProgress, 1.0f, 0.15f);
            g = class_3532.method_16439(localProgress, 0.40f, 0.05f);
            b = class_3532.method_16439(localProgress, 0.15f, 0.25f);
        }

        for (int p = 0; p < pillarCount; p++) {
            // Each pillar draws five floats in a fixed order: peak alpha (65 to 100% of alpha),
            // width 4 to 8, offset up to ±135, bottom from -10 to -25, and height 40 to 70.
            float peakAlpha = alpha * (0.65f + rand.nextFloat() * 0.35f);

            float width = 4.0f + rand.nextFloat() * 4.0f;

            float offset = (rand.nextFloat() - 0.5f) * 270;
            float bottom = -10.0f - rand.nextFloat() * 15.0f;

            // This stretches pillars later in the day; at time 13000 the factor is 1 + 0.5417 *
            // 0.8, about 1.43.
            float growthFactor = 1.0f + (time / 24000f) * 0.8f;
            float top = (40f + rand.nextFloat() * 30f) * growthFactor;

            // Four quads meet at (offset, 0), the only opaque vertex: two rise to top and two hang
            // down to bottom, each split at the pillar's centre line.
            float left = offset - width / 2.0f;
            float right = offset + width / 2.0f;

            // Quad 1
            bufferBuilder.method_22918(matrix4f, left, 100, 0.0f).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, offset, 100, 0.0f).method_22915(r, g, b, peakAlpha);
            bufferBuilder.method_22918(matrix4f, offset, 100, top).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, left, 100, top).method_22915(r, g, b, 0.0f);

            // Quad 2
            bufferBuilder.method_22918(matrix4f, offset, 100, 0.0f).method_22915(r, g, b, peakAlpha);
            bufferBuilder.method_22918(matrix4f, right, 100, 0.0f).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, right, 100, top).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, offset, 100, top).method_22915(r, g, b, 0.0f);

            // Quad 3
            bufferBuilder.method_22918(matrix4f, left, 100, bottom).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, offset, 100, bottom).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, offset, 100, 0.0f).method_22915(r, g, b, peakAlpha);
            bufferBuilder.method_22918(matrix4f, left, 100, 0.0f).method_22915(r, g, b, 0.0f);

            // Quad 4
            bufferBuilder.method_22918(matrix4f, offset, 100, bottom).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, right, 100, bottom).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, right, 100, 0.0f).method_22915(r, g, b, 0.0f);
            bufferBuilder.method_22918(matrix4f, offset, 100, 0.0f).method_22915(r, g, b, peakAlpha);
        }
        // The draw happens once, after all pillars have been added to the buffer.
        class_286.method_43433(bufferBuilder.method_60800());

        // Blend is disabled, the depth mask re-enabled and depth testing disabled here, whatever
        // their state was before this method ran.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.disableDepthTest();
        poseStack.method_22909();
    }
}
