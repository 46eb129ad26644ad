/*
 * Draws aurora curtains as additive coloured pillars around the camera and keeps their overall
 * strength up to date. tickManager runs the game-side step: it checks a configured night window,
 * dry weather and how much of the area around the player carries the aurora biome tags, and stores
 * the result in the shared INSTANCE. renderAuroras reads that stored value and rebuilds every
 * ribbon and pillar each frame from a per-day seeded Random and time-driven noise, so nothing
 * appears until tickManager has raised the progress above zero. ribbonOffset, fieldNoise and
 * pillarNoise shape the ribbons' sway, their brightness across the sky and the fine streaks within
 * them.
 */
package com.obvalia.ymhtr.content.managers;

import com.obvalia.ymhtr.config.ModConfig;
import com.obvalia.ymhtr.util.ModTags;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3541;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class AuroraManager {
    /**
     * Master intensity read by renderAuroras; a value of zero or below skips drawing entirely. It
     * is always a copy of cachedAuroraAlpha made at the end of each tick.
     */
    private float auroraProgress = 0.0f;
    /**
     * Keeps the previous tick's value so that the fade-out can keep subtracting from it once
     * conditions stop being met.
     */
    private float cachedAuroraAlpha = 0.0f;


    /**
     * The fixed seed 42 gives the same noise field in every session. noise2D and noise3D both read
     * this one instance.
     */
    private static final class_3541 NOISE =
            new class_3541(class_5819.method_43049(42L));
    /**
     * Read only once, when the class loads, so a later config change has no effect on it. A radius
     * of 8 with step 2 samples a 9 by 9 grid, which is 81 columns. An odd radius such as 5 gives
     * offsets -5, -3, -1, 1, 3, 5 and never samples the player's own column.
     */
    private static final int BIOME_BLEND_RADIUS =
            ModConfig.get().config.aurora_Blending_Radius;
    private static final int BIOME_BLEND_STEP = 2;


    /**
     * The single holder of the aurora state; the static methods write and read its fields.
     */
    public static AuroraManager INSTANCE = new AuroraManager();

    public static void  tickManager(class_310 minecraft) {
        // When disabled, the method returns before touching the stored progress, so renderAuroras
        // relies on its own enable check to stay hidden.
        if (!ModConfig.get().config.enable_Auroras) return;

        class_638 level = minecraft.field_1687;
        class_746 player = minecraft.field_1724;
        if (level == null || player == null) return;

        class_2338 playerPos = player.method_24515();

        // The window is half-open, [start, end), within one 24000-tick cycle. A start above end
        // can never match.
        long time = level.method_8532() % 24000;
        boolean isNight =
                time >= ModConfig.get().config.aurora_Staring_Time
                        && time < ModConfig.get().config.aurora_Ending_Time;

        float delta = getTimeDelta(time);



        // Every tick of the same day builds the same seed, so the secondary-biome decision stays
        // fixed all night. renderAuroras uses the same day formula for its own Random.
        long dayIndex = level.method_8532() / 24000L;
        class_5819 dayRandom =
                class_5819.method_43049(dayIndex * 0xDEADBEEFL);

        boolean secondaryActiveToday =
                dayRandom.method_43057()
                        < ModConfig.get().config.enable_Secondary_Biomes;


        // A false value here skips the biome grid scan entirely, leaving the blend factor at 0.
        boolean validWeather = isNight && !level.method_8419();

        float biomeBlendFactor = 0.0f;
        if (validWeather) {
            biomeBlendFactor = computeBiomeBlendFactor(
                    level,
                    playerPos,
                    secondaryActiveToday
            );
        }

        // When conditions hold, alpha jumps straight to the product; any smoothness comes from
        // delta and the blend factor. Otherwise it drops by 0.02 per call, so 0.6 reaches 0 after
        // 30 calls and never goes below 0.
        if (validWeather && biomeBlendFactor > 0.0f) {
            INSTANCE.cachedAuroraAlpha = delta * biomeBlendFactor;
        } else {
            INSTANCE.cachedAuroraAlpha =
                    Math.max(0f, INSTANCE.cachedAuroraAlpha - 0.02f);
        }

        INSTANCE.auroraProgress = INSTANCE.cachedAuroraAlpha;
    }

    /**
     * Returns the share of sampled columns around blockPos whose biome has the primary tag, or the
     * secondary tag on active days. For example, 27 matching columns out of 81 give 0.333, which
     * scales the aurora alpha in tickManager.
     */
    private static float computeBiomeBlendFactor(
            class_1937 level,
            class_2338 blockPos,
            boolean active
    ) {
        // One mutable position is reused for every sample instead of allocating one per grid
        // point.
        class_2338.class_2339 samplePos =
                new class_2338.class_2339();

        int hits = 0;
        int samples = 0;

        for (
                int dx = -BIOME_BLEND_RADIUS;
                dx <= BIOME_BLEND_RADIUS;
                dx += BIOME_BLEND_STEP
        ) {
            for (
                    int dz = -BIOME_BLEND_RADIUS;
                    dz <= BIOME_BLEND_RADIUS;
                    dz += BIOME_BLEND_STEP
            ) {
                samplePos.method_25504(
                        blockPos,
                        dx,
                        0,
                        dz
                );

                class_6880<class_1959> sampledBiome =
                        level.method_23753(samplePos);

                boolean isPrimary =
                        sampledBiome.method_40220(
                                ModTags.VALID_FOR_AURORAS
                        );
                // The secondary tag only counts on days when tickManager has chosen to activate
                // it.
                boolean isSecondary =
                        sampledBiome.method_40220(
                                ModTags.VALID_FOR_AURORAS_SECONDARY
                        ) && active;

                // A column carrying both tags still counts as a single hit.
                if (isPrimary || isSecondary) hits++;

                samples++;
            }
        }

        // samples stays 0 only when the radius is negative and the loops never run; returning 0
        // then avoids dividing by zero.
        return samples == 0 ? 0.0f : (float) hits / samples;
    }

    /**
     * Builds a 0..1 envelope over the night window: a linear rise, a flat plateau of 9600 ticks,
     * then a linear fall, smoothed at the end. With a start of 13000 and an end of 23000, the
     * night lasts 10000 ticks and each fade 200, so the fade-in ends at 13200 and the fade-out
     * begins at 22800.
     */
    private static float getTimeDelta(long time) {
        float plateauDuration = 9600.0f;

        float nightDuration =
                ModConfig.get().config.aurora_Ending_Time
                        - ModConfig.get().config.aurora_Staring_Time;
        // The two fades share whatever the night has left beyond the plateau, so the window must
        // be longer than 9600 ticks for the fades to have a positive length.
        float fadeDuration =
                (nightDuration - plateauDuration) / 2.0f;

        float fadeInEnd =
                ModConfig.get().config.aurora_Staring_Time
                        + fadeDuration;
        float fadeOutStart =
                ModConfig.get().config.aurora_Ending_Time
                        - fadeDuration;

        float delta;
        if (time
                >= ModConfig.get().config.aurora_Staring_Time
                && time
                < ModConfig.get().config.aurora_Ending_Time) {
            // Continuing the example above, time 13100 gives (13100 - 13000) / 200 = 0.5 on the
            // rise.
            if (time < fadeInEnd) {
                delta =
                        (time
                                - ModConfig.get()
                                .config
                                .aurora_Staring_Time)
                                / fadeDuration;
            } else if (time < fadeOutStart) {
                delta = 1.0f;
            } else {
                delta =
                        (ModConfig.get()
                                .config
                                .aurora_Ending_Time
                                - time)
                                / fadeDuration;
            }
        } else {
            delta = 0.0f;
        }

        delta = class_3532.method_15363(delta, 0.0f, 1.0f);
        // Smoothstep: 0, 0.5 and 1 stay as they are, while 0.25 becomes 0.25 * 0.25 * 2.5 =
        // 0.15625, which eases the start and end of each fade.
        delta = delta * delta * (3.0f - 2.0f * delta);

        return delta;
    }

    /**
     * Row 0 colours the pillar bases and lower parts, and row 1 the top-left corners.
     * renderAuroras blends row 1 toward row 2 for the top-right corners as the night deepens.
     */
    private static final float[][] COLOURS = {
            // GREEN -> // BLUE -> // RED
            {0.388f, 0.890f, 0.682f},
            {0.000f, 0.750f, 0.900f},
            {1.00f, 0.00f, 0.00f}
    };

    /**
     * Rebuilds all ribbons each frame into one buffer and draws it in a single call. Render state
     * and the pose stack are changed here and put back before returning.
     */
    public static void renderAuroras(
            WorldRenderContext ctx
    ) {
        if (!ModConfig.get().config.enable_Auroras) return;

        class_310 minecraft =
                class_310.method_1551();
        // auroraProgress only rises above zero through tickManager, so nothing is drawn until it
        // has run under valid conditions.
        if (minecraft.field_1687 == null
                || INSTANCE.auroraProgress <= 0)
            return;

        // This value drives every noise animation. A summed value of 1000 gives an animation time
        // of 3.0.
        float time =
                (minecraft.field_1687.method_8510()
                        + ctx.tickCounter().method_60636())
                        * 0.003f;
        class_4587 poseStack =
                ctx.matrixStack();
        if (poseStack == null) return;

        // This push is matched by the pop at the end of the method; every early return above
        // happens before it.
        poseStack.method_22903();
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(false);
        // SRC_ALPHA with ONE adds light, so overlapping pillars brighten rather than cover each
        // other. The depth mask is off so the translucent quads do not hide one another, while
        // depth testing still lets terrain hide them.
        RenderSystem.blendFunc(
                GlStateManager.class_4535.SRC_ALPHA,
                GlStateManager.class_4534.ONE
        );
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.disableCull();
        RenderSystem.setShaderColor(
                1.0f, 1.0f, 1.0f, 1.0f
        );

        Matrix4f matrix4f =
                poseStack.method_23760()
                        .method_23761();

        // The buffer is begun lazily, so when every pillar is skipped nothing is begun or drawn.
        class_287 bufferBuilder = null;

        float alpha =
                INSTANCE.auroraProgress
                        * ModConfig.get().config.aurora_Alpha;

        // nightDepth rises from 0 at the start time to 1 at 18000, then falls back to 0 at the end
        // time, so the start must be below 18000 and the end above it. With a start of 13000, a
        // time of 15500 gives 0.5.
        long dayTime =
                minecraft.field_1687.method_8532()
                        % 24000;
        float nightDepth = 0.0f;

        if (dayTime
                >= ModConfig.get()
                .config
                .aurora_Staring_Time
                && dayTime < 18000) {
            nightDepth =
                    (float) (dayTime
                            - ModConfig.get()
                            .config
                            .aurora_Staring_Time)
                            / (18000
                            - ModConfig.get()
                            .config
                            .aurora_Staring_Time);
        } else if (dayTime >= 18000
                && dayTime
                < ModConfig.get().config.aurora_Ending_Time) {
            nightDepth =
                    1.0f
                            - (float) (dayTime
                            - 18000)
                            / (ModConfig.get()
                            .config
                            .aurora_Ending_Time
                            - 18000);
        }

        nightDepth =
                nightDepth
                        * nightDepth
                        * (3.0f
                        - 2.0f * nightDepth);

        // Stays 0 until the smoothed depth passes 0.75 and reaches 1 at the peak. For example, a
        // depth of 0.9 gives 0.6.
        float redBand =
                Math.max(
                        0.0f,
                        (nightDepth - 0.75f)
                                / 0.25f
                );

        // This is the same per-day seed formula as tickManager, so the ribbon count and distances
        // stay identical in every frame of a day, provided the draws below keep their order.
        long day =
                minecraft.field_1687.method_8532()
                        / 24000;
        Random rand =
                new Random(day * 0xDEADBEEFL);

        class_4184 camera =
                minecraft.field_1773
                        .method_19418();

        double camX =
                camera.method_19326().field_1352;
        double camY =
                camera.method_19326().field_1351;
        double camZ =
                camera.method_19326().field_1350;

        // The pillars sit at a fixed world height of 240, expressed relative to the camera.
        float y = (float) (240.0 - camY);
        float width = ModConfig.get().config.aurora_Pillar_Width;
        float baseHeight = ModConfig.get().config.aurora_Pillar_baseHeight;
        float randAdditionalHeight = ModConfig.get().config.aurora_Pillar_Random_Additional_Height;
        float lowerPillarHeight = ModConfig.get().config.aurora_Pillar_Lower_Pillar_Height;

        // aurora_Ribbon_Extra must be positive, because Random.nextInt rejects a bound of zero or
        // less.
        int ribbons =
                ModConfig.get().config.aurora_Ribbon_Base + rand.nextInt(ModConfig.get().config.aurora_Ribbon_Extra);
        int pillarsforEachRibbon = ModConfig.get().config.aurora_Ribbon_Pillar_Density;
        float ribLength = ModConfig.get().config.aurora_Ribbon_Length;

        for (int r = 0; r < ribbons; r++) {
            // Each ribbon sits 150 to 400 blocks from the camera, at evenly spaced angles;
            // ribbonAngle2 is perpendicular and gives the direction the ribbon runs in.
            float distance =
                    150f + (rand.nextFloat() * 250f);
            float ribbonSeed = r * 160f;
            float ribbonAngle =
                    (float) (r * (2.0 * Math.PI / ribbons));
            float ribbonAngle2 =
                    ribbonAngle + (float) (Math.PI / 2.0f);

            float sin = (float) Math.sin(ribbonAngle);
            float cos = (float) Math.cos(ribbonAngle);
            float sin2 = (float) Math.sin(ribbonAngle2);
            float cos2 = (float) Math.cos(ribbonAngle2);

            // Ribbon centres are placed relative to the camera, so the ribbons travel with the
            // player horizontally.
            double ribbonXPos = camX + sin * distance;
            double ribbonZPos = camZ + cos * distance;

            for (int p = 0; p < pillarsforEachRibbon; p++) {
                // ribDistribution runs from 0 up to (n-1)/n, so length spans from -ribLength/2 to
                // just under +ribLength/2.
                float ribDistribution = (float) p / pillarsforEachRibbon;
                float length = (ribDistribution - 0.5f) * ribLength;

                float offset =
                        ribbonOffset(
                                ribDistribution,
                                time,
                                ribbonSeed
                        );

                // Each pillar is moved along the ribbon by length and outward from the camera by
                // the noise offset.
                double worldX =
                        ribbonXPos
                                + sin2 * length
                                + sin * offset;
                double worldZ =
                        ribbonZPos
                                + cos2 * length
                                + cos * offset;

                // This is sampled at world coordinates, so the bright patches shift across the
                // ribbons as the player moves, even though the ribbons follow the camera.
                float fieldNoiseValue =
                        fieldNoise(
                                (float) worldX,
                                (float) worldZ,
                                time
                        );

                // sin(0) is 0, so the first pillar of every ribbon has zero alpha and is always
                // skipped; the brightest pillars are mid-ribbon.
                float endFade =
                        (float)
                                Math.sin(ribDistribution * Math.PI);
                float pillarNoise =
                        pillarNoise(
                                ribDistribution,
                                time * 0.4f,
                                r * 1000 + p
                        );
                // The cap at 0.30 keeps stacked additive pillars from saturating.
                float pillarAlpha =
                        Math.min(
                                0.30f,
                                alpha
                                        * fieldNoiseValue
                                        * endFade
                                        * (0.5f + 0.5f * pillarNoise)
                        );

                float threshold = 0.02f;
                float softness = 0.02f;

                // threshold minus softness is 0, so the ratio is pillarAlpha / 0.02, bounded by 0
                // and 1. An alpha of 0.015 gives 0.75 and ends as 0.01125, which is kept; 0.01
                // gives 0.005, which the next check skips.
                float fade =
                        class_3532.method_15363(
                                (pillarAlpha
                                        - (threshold
                                        - softness))
                                        / softness,
                                0.0f,
                                1.0f
                        );

                pillarAlpha *= fade;

                if (pillarAlpha < 0.01f) continue;

                if (bufferBuilder == null)
                    bufferBuilder =
                            class_289.method_1348()
                                    .method_60827(
                                            class_293
                                                    .class_5596
                                                    .field_27382,
                                            class_290
                                                    .field_1576
                                    );

                // redBand 0 gives the row 1 colour and 1 gives row 2; 0.5 gives (0.5, 0.375,
                // 0.45).
                float rWithTime =
                        COLOURS[1][0]
                                + (COLOURS[2][0]
                                - COLOURS[1][0])
                                * redBand;
                float gWithTime =
                        COLOURS[1][1]
                                + (COLOURS[2][1]
                                - COLOURS[1][1])
                                * redBand;
                float bWithTime =
                        COLOURS[1][2]
                                + (COLOURS[2][2]
                                - COLOURS[1][2])
                                * redBand;

                // Pillars near the ribbon ends are scaled down to 35% of their height, and the
                // middle ones keep their full height.
                float height =
                        0.35f + 0.65f * endFade;
                float pillarheight =
                        (baseHeight
                                + randAdditionalHeight
                                * pillarNoise)
                                * height;

                float x =
                        (float) (worldX - camX);
                float z =
                        (float) (worldZ - camZ);

                // The side points are offset by width along the ribbon direction, so a pillar is 2
                // * width across.
                float lx =
                        x - sin2 * width;
                float lz =
                        z - cos2 * width;
                float rx =
                        x + sin2 * width;
                float rz =
                        z + cos2 * width;

                float yTop =
                        y + pillarheight;
                float yBottom =
                        y - lowerPillarHeight;

                // This is the upper-left quad: (lx, y), (x, y), (x, yTop), (lx, yTop). Only the
                // centre base vertex is opaque, so the glow fades toward the edge and the top.
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                lx,
                                y,
                                lz
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                y,
                                z
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                pillarAlpha
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                yTop,
                                z
                        )
                        .method_22915(
                                COLOURS[1][0],
                                COLOURS[1][1],
                                COLOURS[1][2],
                                0.0f
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                lx,
                                yTop,
                                lz
                        )
                        .method_22915(
                                COLOURS[1][0],
                                COLOURS[1][1],
                                COLOURS[1][2],
                                0.0f
                        );

                // This is the upper-right quad. Its top vertices take the night-depth colour,
                // which tints the colour gradient even though their alpha is 0.
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                y,
                                z
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                pillarAlpha
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                rx,
                                y,
                                rz
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                rx,
                                yTop,
                                rz
                        )
                        .method_22915(
                                rWithTime,
                                gWithTime,
                                bWithTime,
                                0.0f
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                yTop,
                                z
                        )
                        .method_22915(
                                rWithTime,
                                gWithTime,
                                bWithTime,
                                0.0f
                        );

                // The lower-left quad hangs from y down to yBottom. Its centre vertex carries
                // pillarAlpha scaled by aurora_Pillar_Lower_Alpha.
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                lx,
                                yBottom,
                                lz
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                yBottom,
                                z
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                y,
                                z
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                pillarAlpha * ModConfig.get().config.aurora_Pillar_Lower_Alpha
                        );

                bufferBuilder
                        .method_22918(
                                matrix4f,
                                lx,
                                y,
                                lz
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );

                // This is the lower-right quad, mirroring the one above.
                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                yBottom,
                                z
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );

                bufferBuilder
                        .method_22918(
                                matrix4f,
                                rx,
                                yBottom,
                                rz
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );

                bufferBuilder
                        .method_22918(
                                matrix4f,
                                rx,
                                y,
                                rz
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                0.0f
                        );

                bufferBuilder
                        .method_22918(
                                matrix4f,
                                x,
                                y,
                                z
                        )
                        .method_22915(
                                COLOURS[0][0],
                                COLOURS[0][1],
                                COLOURS[0][2],
                                pillarAlpha * ModConfig.get().config.aurora_Pillar_Lower_Alpha
                        );
            }
        }

        // The draw happens only when at least one pillar passed the alpha checks and began the
        // buffer.
        if (bufferBuilder != null)
            class_286.method_43433(
                    bufferBuilder.method_60800()
            );

        // Cull is enabled, blend disabled, the depth mask re-enabled and depth testing disabled
        // here, whatever their state was before this method ran.
        RenderSystem.setShaderColor(
                1.0f, 1.0f, 1.0f, 1.0f
        );
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.disableDepthTest();

        poseStack.method_22909();
    }

    /**
     * Sums three noise octaves weighted 50, 20 and 8 at rising frequencies and speeds. Each
     * ribbon's seed (index times 160) shifts its sample position, so the ribbons sway
     * independently.
     */
    private static float ribbonOffset(
            float distribution,
            float time,
            float seed
    ) {
        float frequency = 3.5F;
        float timeScale = 0.3f;

        float n1 =
                noise2D(
                        distribution * frequency + seed,
                        time * timeScale
                ) * 50f;

        float n2 =
                noise2D(
                        distribution * frequency * 2.5f
                                - seed,
                        time * timeScale * 1.5f
                ) * 20f;

        float n3 =
                noise2D(
                        distribution * frequency * 6f
                                + seed * 0.5f,
                        time * timeScale * 2.5f
                ) * 8f;

        return n1 + n2 + n3;
    }

    /**
     * Maps the noise from -1..1 to 0..1 and squares it, so a noise value of 0 gives 0.25 and dim
     * areas fall off faster than bright ones.
     */
    private static float fieldNoise(
            float worldX,
            float worldZ,
            float time
    ) {
        float scale = 0.005f;
        float drift = time * 0.02f;

        float noise =
                noise3D(
                        worldX * scale,
                        worldZ * scale
                                + drift,
                        drift * 0.5f
                );

        float normalized =
                (noise + 1f) * 0.5f;
        return (float) Math.pow(
                normalized,
                2.0
        );
    }

    /**
     * The weights 0.5, 0.3 and 0.2 sum to 1, so combined stays within 0..1. Raising 1 - combined
     * to the fourth power leaves bright values only where the three sines nearly cancel, so a
     * combined value of 0.5 yields 0.0625.
     */
    private static float pillarNoise(
            float p,
            float time,
            int band
    ) {
        // renderAuroras passes r * 1000 + p as the band, which gives each pillar its own phase
        // while a ribbon has fewer than 1000 pillars.
        float seed = band * 4.13f;

        float h1 =
                (float) Math.sin(
                        p * 750f
                                + time * 4.0f
                                + seed
                );

        float h2 =
                (float) Math.sin(
                        p * 1350f
                                - time * 6.5f
                                + seed * 2f
                );

        float h3 =
                (float) Math.sin(
                        p * 3100f
                                + time * 9.0f
                                - seed
                );

        float combined =
                Math.abs(
                        h1 * 0.5f
                                + h2 * 0.3f
                                + h3 * 0.2f
                );

        float hairLines = 1f - combined;
        return (float) Math.pow(
                hairLines,
                4.0
        );
    }

    private static float noise2D(
            float x,
            float y
    ) {
        return (float) NOISE.method_15433(
                x,
                y
        );
    }

    private static float noise3D(
            float x,
            float y,
            float z
    ) {
        return (float) NOISE.method_22416(
                x,
                y,
                z
        );
    }
}
