/*
 * Shows one rainbow on the client at a time. tickManager watches for plain rain stopping, by day
 * or on a full-moon night with moonbows allowed, and then starts a tick countdown and picks a
 * colour table. rainbowRenderer draws that table as nested half-ring bands while the countdown is
 * above zero, fading in and out. Both static entry points share the state in INSTANCE, so the
 * countdown only moves while tickManager keeps being called.
 */
package com.obvalia.ymhtr.content.managers;

import com.obvalia.ymhtr.YMHTRMain;
import com.obvalia.ymhtr.config.ModConfig;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class RainbowManager {

    /**
     * Ticks left for the current rainbow: set and counted down by tickManager and read by
     * rainbowRenderer for its fade; at zero or below nothing is drawn.
     */
    private int rainbowduration = 0;
    private final class_5819 random = class_5819.method_43047();
    /**
     * The previous call's weather, so tickManager can catch the moment rain stops rather than
     * every tick without rain.
     */
    private boolean wasraining = false;
    private boolean wasthundering = false;
    /**
     * Rotation in degrees for the arc, chosen as 90 or 270 when a rainbow starts.
     */
    private float skyboxangle = 90.0f;
    /**
     * Every static method reads and writes its state through this one instance.
     */
    private static RainbowManager INSTANCE = new RainbowManager();

    /**
     * Each row is {red, green, blue, alpha}. The first and last rows have alpha 0 so the outermost
     * and innermost edges fade out. The other alphas are read from config once, when the class is
     * initialised, so later changes to rainbow_Transparency leave these tables unchanged.
     */
    public static final List<float[]> RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{1,0.1f,0.1f, 0}, //Transparent
            new float[]{1,0.1f,0.1f, ModConfig.get().config.rainbow_Transparency}, //Red
            new float[]{1,0.55f,0.1f, ModConfig.get().config.rainbow_Transparency}, //Orange
            new float[]{1,1,0.1f, ModConfig.get().config.rainbow_Transparency}, //Yellow
            new float[]{0.1f,1,0.1f, ModConfig.get().config.rainbow_Transparency}, //Green
            new float[]{0.1f,0.4f,1, ModConfig.get().config.rainbow_Transparency}, //Blue
            new float[]{0.55f,0.1f,1, ModConfig.get().config.rainbow_Transparency}, //Purple
            new float[]{0.55f,0.1f,1, 0}
    ));
    /**
     * Same row layout as RAINBOW; a colour repeated in adjacent rows spans more than one band and
     * so makes a wider stripe.
     */
    public static final List<float[]> TRANS_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.36f, 0.79f, 0.94f, 0},
            new float[]{0.36f, 0.79f, 0.94f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.96f, 0.66f, 0.72f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.96f, 0.66f, 0.72f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.36f, 0.79f, 0.94f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.36f, 0.79f, 0.94f, 0}
    ));
    public static final List<float[]> BISEXUAL_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.84f, 0.01f, 0.44f, 0},
            new float[]{0.84f, 0.01f, 0.44f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.84f, 0.01f, 0.44f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.61f, 0.31f, 0.59f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.00f, 0.22f, 0.66f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.00f, 0.22f, 0.66f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.00f, 0.22f, 0.66f, 0}
    ));
    public static final List<float[]> GAY_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.03f, 0.55f, 0.44f, 0},
            new float[]{0.03f, 0.55f, 0.44f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.15f, 0.85f, 0.47f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.60f, 0.91f, 0.76f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.48f, 0.68f, 0.89f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.31f, 0.29f, 0.80f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.24f, 0.1f, 0.47f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.24f, 0.1f, 0.47f, 0}
    ));
    public static final List<float[]> LESBIAN_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.84f, 0.16f, 0.00f, 0},
            new float[]{0.84f, 0.16f, 0.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.61f, 0.33f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.60f, 0.33f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.81f, 0.38f, 0.63f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.70f, 0.33f, 0.56f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.63f, 0.00f, 0.37f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.24f, 0.0f, 0.37f, 0}
    ));
    public static final List<float[]> PANSEXUAL_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{1.00f, 0.13f, 0.55f, 0},
            new float[]{1.00f, 0.13f, 0.55f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.13f, 0.55f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.13f, 0.55f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.85f, 0.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.85f, 0.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1.00f, 0.85f, 0.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.13f, 0.69f, 1.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.13f, 0.69f, 1.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.13f, 0.69f, 1.00f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.13f, 0.69f, 1.00f, 0}
    ));
    public static final List<float[]> NONBINARY_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.99f, 0.96f, 0.20f, 0},
            new float[]{0.99f, 0.96f, 0.20f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.99f, 0.96f, 0.20f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.61f, 0.35f, 0.82f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.61f, 0.35f, 0.82f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.18f, 0.18f, 0.18f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.18f, 0.18f, 0.18f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.18f, 0.18f, 0.18f, 0}
    ));
    public static final List<float[]> ASEXUAL_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.07f, 0.07f, 0.07f, 0},
            new float[]{0.07f, 0.07f, 0.07f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.07f, 0.07f, 0.07f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.64f, 0.64f, 0.64f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.64f, 0.64f, 0.64f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.51f, 0.00f, 0.51f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.51f, 0.00f, 0.51f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.51f, 0.00f, 0.51f, 0}
    ));
    public static final List<float[]> AROMANTIC_RAINBOW = new ArrayList<float[]>(List.of(
            new float[]{0.24f, 0.65f, 0.26f, 0},
            new float[]{0.24f, 0.65f, 0.26f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.24f, 0.65f, 0.26f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.66f, 0.83f, 0.51f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.66f, 0.83f, 0.51f, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{1, 1, 1, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.66f, 0.66f, 0.66f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.66f, 0.66f, 0.66f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.07f, 0.07f, 0.07f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.07f, 0.07f, 0.07f, ModConfig.get().config.rainbow_Transparency},
            new float[]{0.07f, 0.07f, 0.07f, 0}
    ));

    /**
     * Holds eight tables, each equally likely when a pride rainbow is picked.
     */
    private static final List<List<float[]>> PRIDE_RAINBOWS = List.of(TRANS_RAINBOW, BISEXUAL_RAINBOW, LESBIAN_RAINBOW, GAY_RAINBOW, PANSEXUAL_RAINBOW, NONBINARY_RAINBOW, ASEXUAL_RAINBOW, AROMANTIC_RAINBOW);
    /**
     * The table rainbowRenderer draws; it is replaced each time a rainbow starts.
     */
    public List<float[]> currentrainbowcolours = RainbowManager.RAINBOW;

    /**
     * Pride tables are allowed in June by the local system date, or always when
     * always_Allow_Pride_Rainbows is set; a roll below pride_Rainbow_Chance then takes one at an
     * index drawn with the list size as bound, otherwise RAINBOW is returned.
     */
    public List<float[]> getRainbowColours() {
        boolean pride = (LocalDate.now().getMonth() == Month.JUNE || ModConfig.get().config.always_Allow_Pride_Rainbows);
        return pride && INSTANCE.random.method_43057() < ModConfig.get().config.pride_Rainbow_Chance ? PRIDE_RAINBOWS.get(random.method_43048(PRIDE_RAINBOWS.size())) : RAINBOW;
    }

    /**
     * Returns at once without a level, leaving the stored weather flags unchanged until a level
     * exists again.
     */
    public static void tickManager(class_310 minecraft) {
        class_638 level = minecraft.field_1687;
        if (level == null){
            return;
        }
        boolean israining = level.method_8419();
        long time = level.method_8532() % 24000;
        boolean isthundering = level.method_8546();
        // Ticks 0 to 12541 of each 24000-tick cycle count as day.
        boolean isdaytime = time >= 0 && time < 12542;
        boolean isfullMoon = level.method_30272() == 1f;

        float chance = (INSTANCE.wasthundering) ? ModConfig.get().config.chance_Thunderstorm : ModConfig.get().config.chance_Rain;
        boolean moonbowsallowed = ModConfig.get().config.enable_Moonbows && isfullMoon;

        // a rainbow may appear when plain rain (not a thunderstorm) has just stopped
        if (INSTANCE.wasraining && !israining) {
            if (!INSTANCE.wasthundering) {
                // At night a rainbow can only start when enable_Moonbows is on and isfullMoon
                // holds.
                if ((isdaytime || moonbowsallowed) && (INSTANCE.random.method_43057() < chance)) {
                    // Minutes become ticks: a rainbow_Duration of 5 gives 20 * 300 = 6000.
                    INSTANCE.rainbowduration = 20 * ((ModConfig.get().config.rainbow_Duration) * 60);
                    INSTANCE.currentrainbowcolours = INSTANCE.getRainbowColours();
                    // Time 3000 or 15000 gives 90 and time 7000 or 20000 gives 270, two rotations
                    // 180 degrees apart; time exactly 0 or 23999 fits neither branch and keeps the
                    // previous angle.
                    if (time > 0 && time < 6000 || time >= 12500 && time < 18000) {
                        INSTANCE.skyboxangle = 90;
                    } else if (time >= 6000 && time < 12500 || time >= 18000 && time < 23999) {
                        INSTANCE.skyboxangle = 270;
                    }
                }
            }
        }
        // These are stored only after the check above, so the next call compares its weather
        // against this one.
        INSTANCE.wasraining = israining;
        INSTANCE.wasthundering = isthundering;

        // The countdown only advances while method_1493 returns false, so the rainbow holds its
        // place for as long as that call stays true.
        if (INSTANCE.rainbowduration > 0 && !minecraft.method_1493()) {
            INSTANCE.rainbowduration--;
            YMHTRMain.LOGGER.info("Rainbow duration:{}",INSTANCE.rainbowduration);
            // Rain, thunder, or night without moonbows cuts the remaining time to 150 ticks, which
            // is the fade-out length, so a rainbow with 4000 ticks left starts fading at once.
            if ((israining || isthundering || (!isdaytime && !moonbowsallowed)) && INSTANCE.rainbowduration > 150) {
                INSTANCE.rainbowduration = 150;
            }
        }
    }

    /**
     * Draws nothing without a level, an active countdown or a matrix stack; otherwise it builds
     * every band into one buffer and draws it in one call.
     */
    public static void rainbowRenderer(WorldRenderContext context){
        class_310 minecraft = class_310.method_1551();

         if (minecraft.field_1687 == null){
             return;
         }

         if (INSTANCE.rainbowduration <= 0) {
             return;
         }

         class_4587 poseStack = context.matrixStack();
         if (poseStack == null){
             return;
         }

        // Paired with the pop at the end, so the two rotations below only affect this rainbow.
        poseStack.method_22903();

        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // Depth is tested but not written, so the translucent bands do not hide anything drawn
        // after them.
        RenderSystem.depthMask(false);

        Matrix4f matrix4f = poseStack.method_23760().method_23761();
        class_289 tesselator = class_289.method_1348();
        class_287 bufferBuilder = tesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        float time = minecraft.field_1687.method_8532() % 24000;

        float alpha;
        // Between 12500 and 23999 the rainbow is drawn at a third of rainbow_Transparency, so 0.6
        // becomes 0.2.
        if (time > 12500 && time < 23999) {
            alpha = ModConfig.get().config.rainbow_Transparency / 3;
        } else {
            alpha = ModConfig.get().config.rainbow_Transparency;
        }

        // fade in during the first 150 ticks and out during the last 150 ticks
        float fadedAlpha = alpha;
        // With rainbow_Duration 5 the total is 6000 ticks. At 5925 remaining, 75 ticks have
        // passed, so fadedAlpha is half of alpha. The total is recomputed from config every frame,
        // so it only lines up with tickManager while the setting stays unchanged.
        if (INSTANCE.rainbowduration > 20 * (ModConfig.get().config.rainbow_Duration * 60) - 150){
            fadedAlpha = alpha * (20 * (ModConfig.get().config.rainbow_Duration * 60) - INSTANCE.rainbowduration) / 150.0f;
        } else if (INSTANCE.rainbowduration < 150){
            // With 30 ticks left, fadedAlpha is 30 / 150 = 0.2 of alpha.
            fadedAlpha = alpha * INSTANCE.rainbowduration / 150.0f;
        }
        // This keeps fadedAlpha within 0 and rainbow_Transparency at the fade boundaries.
        fadedAlpha = Math.clamp(fadedAlpha, 0.0f, ModConfig.get().config.rainbow_Transparency);

        // The first rotation turns the arc's plane, and the second turns it by skyboxangle, so the
        // 90 and 270 choices face opposite ways.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(INSTANCE.skyboxangle));

        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, fadedAlpha);

        // The 64 segments share pi radians, so each band is a half circle in steps of about 2.8
        // degrees.
        final int segments = 64;
        // Each band lies between two consecutive rows, so RAINBOW's 8 rows make 7 bands; band b
        // runs from radius 60 - 3b out to 63 - 3b's inner edge at 57 - 3b, so the last of 7 bands
        // ends at radius 39.
        final int bands = INSTANCE.currentrainbowcolours.size() - 1;
        float baseRadius = 60.0f;
        float bandWidth = 3.0f;

        for (int b = 0; b < bands; b++) {
            float[] outerColours = INSTANCE.currentrainbowcolours.get(b);
            float[] innerColours = INSTANCE.currentrainbowcolours.get(b + 1);

            float outerRadius = baseRadius - b * bandWidth;
            float innerRadius = outerRadius - bandWidth;

            for (int i = 0; i < segments; i++) {
                // Vertices sit at (r * cos, 100, -r * sin), so the half circle lies in a plane 100
                // units out along the pose's second axis, on the negative third-axis side.
                float angle = (float) (Math.PI * i / segments);
                float angle2 = (float) (Math.PI * (i + 1) / segments);

                float sin1 = (float) Math.sin(angle);
                float sin2 = (float) Math.sin(angle2);

                float cos1 = (float) Math.cos(angle);
                float cos2 = (float) Math.cos(angle2);

                // sin is 0 at both ends and 1 at i = 32 (angle pi / 2), so the arc fades to
                // nothing at its feet and is strongest at the top.
                float a1 = fadedAlpha * sin1;
                float a2 = fadedAlpha * sin2;

                // Inner edge of band
                bufferBuilder.method_22918(matrix4f, innerRadius * cos1, 100.0f, innerRadius * -sin1)
                        .method_22915(innerColours[0], innerColours[1], innerColours[2], innerColours[3] * a1);
                bufferBuilder.method_22918(matrix4f, innerRadius * cos2, 100.0f, innerRadius * -sin2)
                        .method_22915(innerColours[0], innerColours[1], innerColours[2], innerColours[3] * a2);

                // Outer edge of band
                bufferBuilder.method_22918(matrix4f, outerRadius * cos2, 100.0f, outerRadius * -sin2)
                        .method_22915(outerColours[0], outerColours[1], outerColours[2], outerColours[3] * a2);
                bufferBuilder.method_22918(matrix4f, outerRadius * cos1, 100.0f, outerRadius * -sin1)
                        .method_22915(outerColours[0], outerColours[1], outerColours[2], outerColours[3] * a1);
            }
        }

        // Ends the buffer and draws every band built above in one call.
        class_286.method_43433(bufferBuilder.method_60800());
        // Shader colour and depth writes are restored so later drawing is not tinted by fadedAlpha
        // or left without depth writes.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.disableDepthTest();
        // Undoes the push and both rotations, leaving the pose stack as it was passed in.
        poseStack.method_22909();
    }

}
