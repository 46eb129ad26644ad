/*
 * Keeps one shared list of shooting stars for the client, spawning, ticking and drawing them.
 * tickManager rolls once per night for a meteor shower, which sets a countdown plus a shared yaw
 * and drop angle. It then may add one star per call, with shower stars taking that shared heading,
 * before updateStars advances each star and drops dead ones. renderShootingStars reads the same
 * list, projects each star's head and tail onto a 100-unit sphere and draws one quad per star that
 * fades from head to tail. Both entry points return early when the config disables shooting stars.
 */
package com.obvalia.ymhtr.content.managers;

import com.obvalia.ymhtr.config.ModConfig;
import com.obvalia.ymhtr.util.ShootingStar;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Iterator;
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

import org.joml.Matrix4f;

public class ShootingStarManager {
    /**
     * Single shared instance; the static methods use only its fields, so all callers share one
     * star list and one shower state.
     */
    public static final ShootingStarManager INSTANCE = new ShootingStarManager();

    private final class_5819 random = class_5819.method_43047();

    /**
     * Stars still in flight: added in tickManager, removed in updateStars once isDead is set, and
     * drawn by renderShootingStars in insertion order.
     */
    private final List<ShootingStar> activeStars = new ArrayList<>();

    /**
     * Calls left in the current shower, counted down once per night-time call; while above zero,
     * new stars use the shower heading.
     */
    private int meteorShowerDuration = 0;
    /**
     * Set once the nightly shower roll has happened and cleared only outside the night range, so
     * the roll runs once per night however many calls occur.
     */
    private boolean showerCheck = false;
    /**
     * Radians from 0 up to 2π, shared by every star of one shower.
     */
    private double showerYaw = 0.0;
    /**
     * Radians between 30 and 60 degrees, chosen together with the yaw.
     */
    private double showerDropAngle = 0.0;

    public static void tickManager(class_310 client){
        if (!ModConfig.get().config.enable_ShootingStars) return;

        class_638 world = client.field_1687;
        if (world == null || client.method_1493()) return;

        // Reduces the value from method_8532 to a position in a 24000-step cycle, so 36600 becomes
        // 12600 and counts as night below.
        long time = world.method_8532() % 24000L;

        boolean isNight = time >= 12500L && time < 23500L;

        // Chosen before the roll and countdown below, so the call that starts a shower still uses
        // the normal chance, and the call on which the countdown reaches zero still uses the
        // shower chance.
        float spawnChance = (INSTANCE.meteorShowerDuration > 0) ? ModConfig.get().config.shower_Chance : ModConfig.get().config.normal_shooting_star_chance;

        // Rolling and spawning happen only at night while method_8419 returns false; at night with
        // it true nothing spawns and showerCheck keeps its value.
        if (isNight && !world.method_8419()) {
            // Roll for a meteor shower once per night
            if (!INSTANCE.showerCheck) {
                INSTANCE.showerCheck = true;

                if (INSTANCE.meteorShowerDuration <= 0) {
                    if (INSTANCE.random.method_43057() < ModConfig.get().config.shower_Chance) {
                        // Length is shower_Timer_Lower plus a draw from method_43048 bounded by
                        // shower_Timer_Maximum_Extent.
                        INSTANCE.meteorShowerDuration = ModConfig.get().config.shower_Timer_Lower + INSTANCE.random.method_43048(ModConfig.get().config.shower_Timer_Maximum_Extent);
                        INSTANCE.showerYaw = INSTANCE.random.method_43058() * Math.PI * 2;
                        // Thirty degrees plus thirty times a random draw, then converted; a draw
                        // of 0.5 gives 45 degrees, about 0.785 radians.
                        INSTANCE.showerDropAngle = Math.toRadians(30.0 + (INSTANCE.random.method_43058() * 30.0));
                    }
                }
            }

            // Because the countdown follows the roll, a shower started on this call already loses
            // one call here.
            if (INSTANCE.meteorShowerDuration > 0 && !client.method_1493()) {
                INSTANCE.meteorShowerDuration--;
            }

            // At most one star is added per call.
            if (INSTANCE.random.method_43057() < spawnChance) {
                if (INSTANCE.meteorShowerDuration > 0) {
                    // Shower stars all share one yaw and drop angle; other stars get their
                    // direction from the ShootingStar constructor that takes only the random
                    // source.
                    INSTANCE.activeStars.add(new ShootingStar(INSTANCE.random, INSTANCE.showerYaw, INSTANCE.showerDropAngle));
                } else {
                    INSTANCE.activeStars.add(new ShootingStar(INSTANCE.random));
                }
            }
        } else if (!isNight) {
            // Re-arms the nightly roll; an unfinished shower countdown is not reset here and
            // resumes counting the next night.
            INSTANCE.showerCheck = false;
        }

        // Runs on every enabled call that has a world, day or night, so stars spawned before the
        // night ends still finish.
        updateStars();
    }

    /**
     * Ticks each star once and removes dead ones through the iterator, since removing from the
     * list directly inside the loop would throw ConcurrentModificationException.
     */
    private static void updateStars() {
        Iterator<ShootingStar> iterator = INSTANCE.activeStars.iterator();

        while (iterator.hasNext()) {
            ShootingStar star = iterator.next();

            star.tick();

            if (star.isDead) {
                iterator.remove();
            }
        }
    }

    public static void renderShootingStars(WorldRenderContext context){
        if(!ModConfig.get().config.enable_ShootingStars) return;

        if(INSTANCE.activeStars.isEmpty()) return;

        class_4587 matrices = context.matrixStack();
        if(matrices == null) return;

        // Pushed here and popped at the end so the matrix stack is left as it was found.
        matrices.method_22903();
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // Depth writes are off so the translucent trails do not hide one another, while the depth
        // test still lets nearer geometry cover them.
        RenderSystem.depthMask(false);
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);

        RenderSystem.setShader(class_757::method_34540);
        Matrix4f matrix4f = matrices.method_23760().method_23761();

        // One buffer collects four vertices per star and is drawn once after the loop.
        class_287 bufferBuilder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        // Radius of the sphere that stars are projected onto, so every trail sits at the same
        // distance whatever the star's real distance.
        float farPlane = 100.0f;

        for(ShootingStar star : INSTANCE.activeStars){
            // Project head and tail onto a sphere around the camera
            double headDist = Math.sqrt(star.x * star.x + star.y * star.y + star.z * star.z);
            // Normalising and then scaling keeps only the direction; a head at (0, 300, 400) has
            // distance 500 and maps to (0, 60, 80).
            float hx = (float) (star.x / headDist * farPlane);
            float hy = (float) (star.y / headDist * farPlane);
            float hz = (float) (star.z / headDist * farPlane);

            double tailDist = Math.sqrt(star.tailX * star.tailX + star.tailY * star.tailY + star.tailZ * star.tailZ);
            float tx = (float) (star.tailX / tailDist * farPlane);
            float ty = (float) (star.tailY / tailDist * farPlane);
            float tz = (float) (star.tailZ / tailDist * farPlane);

            float dx = hx - tx;
            float dy = hy - ty;
            float dz = hz - tz;

            // Direction perpendicular to both the trail and the view ray, used for the quad width
            double crossX = dy * hz - dz * hy;
            double crossY = dz * hx - dx * hz;
            double crossZ = dx * hy - dy * hx;

            double crossLen = Math.sqrt(crossX * crossX + crossY * crossY + crossZ * crossZ);

            // A trail parallel to the head direction, or of near-zero length, gives a near-zero
            // cross product, so a fixed x axis is used to keep the division below away from tiny
            // lengths.
            if (crossLen < 0.001) {
                crossX = 1.0;
                crossY = 0.0;
                crossZ = 0.0;
                crossLen = 1.0;
            }

            double currentStarThickness = ModConfig.get().config.star_thickness;

            // While burning up, the trail is 1.8 times thicker for burnUpTicks up to 2 and has
            // zero width after that.
            if (star.isBurningUp && star.burnUpTicks <= 2) {
                currentStarThickness *= 1.8;
            }
            else if (star.isBurningUp) {
                currentStarThickness *= 0.0;
            }

            // Offset applied to each side of the trail, so a thickness of 0.5 gives a quad 1.0
            // wide.
            double nx = (crossX / crossLen) * currentStarThickness;
            double ny = (crossY / crossLen) * currentStarThickness;
            double nz = (crossZ / crossLen) * currentStarThickness;

            // Head vertices get alpha 1 and tail vertices alpha 0, so the colour fades along the
            // trail; the order head-minus, head-plus, tail-plus, tail-minus walks around the
            // quad's edge.
            bufferBuilder.method_22918(matrix4f, (float)(hx - nx), (float)(hy - ny), (float)(hz - nz)).method_22915(1.0F, 1.0F, 1.0F, 1.0F);
            bufferBuilder.method_22918(matrix4f, (float)(hx + nx), (float)(hy + ny), (float)(hz + nz)).method_22915(1.0F, 1.0F, 1.0F, 1.0F);
            bufferBuilder.method_22918(matrix4f, (float)(tx + nx), (float)(ty + ny), (float)(tz + nz)).method_22915(1.0F, 1.0F, 1.0F, 0.0F);
            bufferBuilder.method_22918(matrix4f, (float)(tx - nx), (float)(ty - ny), (float)(tz - nz)).method_22915(1.0F, 1.0F, 1.0F, 0.0F);
        }

        // Ends the buffer and draws every star's quad in one call.
        class_286.method_43433(bufferBuilder.method_60800());

        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.disableDepthTest();
        matrices.method_22909();
    }
}
