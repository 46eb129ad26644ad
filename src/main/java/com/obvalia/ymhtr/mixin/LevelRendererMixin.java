/*
 * Changes how class_761 draws the sky and weather effects. Inside method_3257, captureMoonStart
 * sets isRenderingMoon when field_4098 is read. While that flag is set, applyMoonTint tints each
 * method_43433 draw by the eclipse intensity, and clearMoonTint resets the color and the flag
 * after the method_34427 call. In the same method, every method_34539 shader lookup returns
 * method_34540 instead, and the RGB multiplier is reset to white before method_23792. method_3255
 * is replaced by a seeded builder of colored star quads, some of them laid out as a tilted spiral.
 * method_22713 gains ripple particles in two ways, and light pillars are drawn after each
 * method_3257 call.
 */
package com.obvalia.ymhtr.mixin;

import com.obvalia.ymhtr.config.ModConfig;
import com.obvalia.ymhtr.content.managers.LightPillarManager;
import com.obvalia.ymhtr.content.managers.LunarEclipseManager;
import com.obvalia.ymhtr.content.particles.ModParticles;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2902;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4066;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_5944;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;
import net.minecraft.class_9779;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_761.class)
public abstract class LevelRendererMixin {
    /**
     * Shadowed class_310 instance; both ripple hooks return early when its field_1687 is null,
     * since every later step reads the level from it.
     */
    @Shadow @Final private class_310 field_4088;
    /**
     * Shadowed counter that, multiplied by 923481923L, seeds the tail ripple hook, so ripple spots
     * repeat whenever this value repeats.
     */
    @Shadow private int field_4073;

    /**
     * Shared by the three moon hooks: it is true from the field_4098 read until the next
     * method_34427 call, and it is only ever set while enable_LunarEclipse is on.
     */
    @Unique
    private boolean isRenderingMoon = false;

    // When moon is about to be done, we will start recording this to multiply it.
    @Inject(method = "method_3257", at = @At(value = "FIELD", target = "Lnet/minecraft/class_761;field_4098:Lnet/minecraft/class_2960;", opcode = Opcodes.GETSTATIC))
    private void captureMoonStart(Matrix4f projectionMatrix, Matrix4f modelViewMatrix, float partialTicks, class_4184 camera, boolean renderBlockOutline, Runnable runnable, CallbackInfo ci) {
        // Testing the config here keeps the flag false when the eclipse is off, so applyMoonTint
        // and clearMoonTint do nothing that frame.
        if (ModConfig.get().config.enable_LunarEclipse) {
            isRenderingMoon = true;
        }
    }

    // When shader holds it, we will multiply with static values to get eclipse effect.
    @Inject(method = "method_3257", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_286;method_43433(Lnet/minecraft/class_9801;)V"))
    private void applyMoonTint(Matrix4f projectionMatrix, Matrix4f modelViewMatrix, float partialTicks, class_4184 camera, boolean renderBlockOutline, Runnable runnable, CallbackInfo ci) {
        if (ModConfig.get().config.enable_LunarEclipse && isRenderingMoon) {
            float intensity = LunarEclipseManager.getEclipse();
            // At zero intensity the shader color is left as it is, so the draw keeps whatever
            // color method_3257 set.
            if (intensity > 0.0f) {
                // For example, intensity 0.25 gives delta 0.75 and a color of (1, 0.75, 0.75);
                // full intensity 1.0 leaves only red.
                float delta = 1.0f - intensity; // Reduces green & blue as intensity rises
                RenderSystem.setShaderColor(1.0f, delta, delta, 1.0f);
            }
        }
    }

    // Clear we multiplying.
    @Inject(method = "method_3257", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_291;method_34427(Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;Lnet/minecraft/class_5944;)V", shift = At.Shift.AFTER))
    private void clearMoonTint(Matrix4f projectionMatrix, Matrix4f modelViewMatrix, float partialTicks, class_4184 camera, boolean renderBlockOutline, Runnable runnable, CallbackInfo ci) {
        if (ModConfig.get().config.enable_LunarEclipse && isRenderingMoon) {
            // Clearing the flag stops applyMoonTint from tinting any later method_43433 call in
            // the same pass, and resetting to white keeps the tint out of later draws.
            isRenderingMoon = false;
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }


    // Star Colors: normal, red, orange, pale yellow, blue
    @Unique
    private static final float[][] STAR_COLORS = {
            {1.0f, 1.0f, 1.0f},       // Normal white (familiar)
            {1.0f, 0.4f, 0.4f},       // Red
            {1.0f, 0.65f, 0.3f},      // Orange
            {1.0f, 1.0f, 0.6f},       // Pale yellow
            {0.6f, 0.7f, 1.0f}        // Blue
    };

    /**
     * @reason Normal and rare star colors.
     */
    @Inject(method = "method_3255", at = @At("HEAD"), cancellable = true)
    private void redoneStars(class_289 tesselator, CallbackInfoReturnable<class_9801> cir) {
        // The fixed seed makes every rebuild produce the same sky, but only while each random call
        // below happens in the same order, so adding or moving a roll reshuffles every star after
        // it.
        class_5819 randomSource = class_5819.method_43049(10842L);
        // Same shader that useColorShaderForStars returns, so the shader used here matches the one
        // used to draw.
        RenderSystem.setShader(class_757::method_34540);

        // Each star adds four vertices, each with a position from method_22912 and a color from
        // method_22915, in this buffer's field_27382 mode.
        class_287 bufferBuilder = tesselator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        // One random angle is shared by both tilt rotations, so every galaxy star turns by the
        // same amount and the spiral keeps one shape.
        double galaxyPitchAndYaw = randomSource.method_43058() * Math.PI;

        // Rarities: white (80%), red (4%), orange (6%), pale yellow (2%), blue (8%).
        int totalStars = ModConfig.get().config.total_Stars;
        // Galaxy stars take the lowest indices; for example, 2000 stars with 0.25 allocated gives
        // 500, and the int cast drops any fraction.
        int galaxyStars = (int)(totalStars * ModConfig.get().config.allocate_Stars_For_Galaxy);

        // totalStars counts attempts, not stars: a uniform star rejected below uses up an index
        // and draws nothing.
        for(int i = 0; i < totalStars; ++i) {
            // Determine color based on random roll
            float R, G, B;
            // Thresholds are cumulative, so a roll of 0.86 fails 0.80 and 0.84 but passes 0.90 and
            // picks orange; the roll is taken even for stars skipped later, which keeps the random
            // sequence stable.
            float colorRoll = randomSource.method_43057();

            if (colorRoll < 0.80f) {
                R = STAR_COLORS[0][0]; G = STAR_COLORS[0][1]; B = STAR_COLORS[0][2];
            } else if (colorRoll < 0.84f) {
                R = STAR_COLORS[1][0]; G = STAR_COLORS[1][1]; B = STAR_COLORS[1][2];
            } else if (colorRoll < 0.90f) {
                R = STAR_COLORS[2][0]; G = STAR_COLORS[2][1]; B = STAR_COLORS[2][2];
            } else if (colorRoll < 0.92f) {
                R = STAR_COLORS[3][0]; G = STAR_COLORS[3][1]; B = STAR_COLORS[3][2];
            } else {
                R = STAR_COLORS[4][0]; G = STAR_COLORS[4][1]; B = STAR_COLORS[4][2];
            }

            // Star position generatoin
            double dirX, dirY, dirZ;
            boolean isGalaxy = i < galaxyStars;

            if (isGalaxy) {
                // Galaxy star with spiral arms
                int arms = 2 + randomSource.method_43048(3);
                // The arm count and the arm are rerolled for each star, and armOffset spaces the
                // arms evenly; with 3 arms and index 2 it is 4π/3.
                double armOffset = (randomSource.method_43048(arms) * Math.PI * 2.0) / arms;
                double radius = randomSource.method_43058();
                // Angle grows by 3π over a radius of 1, so outer stars trail behind inner ones and
                // form the spiral; radius 0.5 adds 1.5π to the arm offset.
                double angle = radius * Math.PI * 3.0 + armOffset;
                // Scatter shrinks outward, from 0.40 at the center to 0.05 at radius 1, and the y
                // scatter is cut to 30% to keep the galaxy a thin disc.
                double scatter = 0.05 + (1.0 - radius) * 0.35;

                double x = Math.cos(angle) * radius + randomSource.method_43059() * scatter;
                double z = Math.sin(angle) * radius + randomSource.method_43059() * scatter;
                double y = randomSource.method_43059() * scatter * 0.3;

                double lengthSquared = x * x + y * y + z * z;
                // Normalizing puts the star on the unit sphere; points too near the center would
                // divide by almost zero, so they fall back to the unit vector (1, 1, 1)/√3.
                if (lengthSquared > 0.001) {
                    double len = Math.sqrt(lengthSquared);
                    dirX = x / len;
                    dirY = y / len;
                    dirZ = z / len;
                } else {
                    dirX = 1.0 / Math.sqrt(3.0);
                    dirY = 1.0 / Math.sqrt(3.0);
                    dirZ = 1.0 / Math.sqrt(3.0);
                }

                // Tilt the whole galaxy
                double y1 = dirY * Math.cos(galaxyPitchAndYaw) - dirZ * Math.sin(galaxyPitchAndYaw);
                double z1 = dirY * Math.sin(galaxyPitchAndYaw) + dirZ * Math.cos(galaxyPitchAndYaw);
                // The two lines above turn the direction about the X axis and these two turn it
                // about the Z axis, both by galaxyPitchAndYaw; rotations keep the length of 1
                // reached above.
                double x2 = dirX * Math.cos(galaxyPitchAndYaw) - y1 * Math.sin(galaxyPitchAndYaw);
                double y2 = dirX * Math.sin(galaxyPitchAndYaw) + y1 * Math.cos(galaxyPitchAndYaw);
                dirX = x2;
                dirY = y2;
                dirZ = z1;
            } else {
                dirX = randomSource.method_43057() * 2.0f - 1.0f;
                dirY = randomSource.method_43057() * 2.0f - 1.0f;
                dirZ = randomSource.method_43057() * 2.0f - 1.0f;

                double h = dirX * dirX + dirY * dirY + dirZ * dirZ;
                // Points outside the unit sphere are rejected so directions do not bunch toward
                // the cube's corners, and points near the center are rejected before dividing by a
                // tiny length; a rejected star emits nothing.
                if (h < 1.0 && h > 0.01) {
                    h = 1.0 / Math.sqrt(h);
                    dirX = dirX * h;
                    dirY = dirY * h;
                    dirZ = dirZ * h;
                } else {
                    continue;
                }
            }

            // Every star sits 100 units from the origin along its direction.
            double starX = dirX * 100.0;
            double starY = dirY * 100.0;
            double starZ = dirZ * 100.0;

            // Random rotation
            double yaw = Math.atan2(dirX, dirZ);
            double sinYaw = Math.sin(yaw);
            double cosYaw = Math.cos(yaw);
            double pitch = Math.atan2(Math.sqrt(dirX * dirX + dirZ * dirZ), dirY);
            double sinPitch = Math.sin(pitch);
            double cosPitch = Math.cos(pitch);
            // yaw and pitch locate the direction; spin is a random turn of the quad about that
            // direction, so the squares do not all line up.
            double spin = randomSource.method_43058() * Math.PI * 2.0;
            double sinSpin = Math.sin(spin);
            double cosSpin = Math.cos(spin);

            // Random size, configurable sizes
            float sizeRoll = randomSource.method_43057();
            double size;
            // The top 0.03 of the roll makes a giant and the bottom 0.3 a dwarf; each adds its own
            // random spread to the configured base size, and size is the half-width of the square.
            if (sizeRoll > 0.97) {
                // Bright giant star
                size = ModConfig.get().config.giant_Star_Size + randomSource.method_43057() * 0.15f;
            } else if (sizeRoll < 0.3) {
                // Small star
                size = ModConfig.get().config.dwarf_Star_Size + randomSource.method_43057() * 0.06f;
            } else {
                // Normal star
                size = ModConfig.get().config.normal_Star_Size + randomSource.method_43057() * 0.1f;
            }

            for(int corner = 0; corner < 4; ++corner) {
                // For corner = 0 to 3 the corners are (-size,-size), (-size,size), (size,size)
                // and (size,-size), in winding order.
                double x = ((corner & 2) - 1) * size;
                double y = ((corner + 1 & 2) - 1) * size;
                // First turn the corner by spin within the square's own plane.
                double rotatedX = x * cosSpin - y * sinSpin;
                double rotatedY = y * cosSpin + x * sinSpin;
                // The 0.0 terms are the corner's zero depth along the star direction; pitch and
                // then yaw tip the flat square so it lies across that direction, centred on the
                // star.
                double offsetY = rotatedX * sinPitch + 0.0 * cosPitch;
                double radial = 0.0 * sinPitch - rotatedX * cosPitch;
                double offsetX = radial * sinYaw - rotatedY * cosYaw;
                double offsetZ = rotatedY * sinYaw + radial * cosYaw;

                // Vary alpha based on star brightness
                float alpha = 0.7f + randomSource.method_43057() * 0.3f;

                bufferBuilder.method_22912((float)(starX + offsetX), (float)(starY + offsetY), (float)(starZ + offsetZ))
                        .method_22915(R, G, B, alpha);
            }
        }

        // Setting the return value cancels method_3255, so the vanilla body never runs and this
        // buffer's method_60800 result is used in its place.
        cir.setReturnValue(bufferBuilder.method_60800());
    }

    // Vanilla star shader shenanigans. This makes it get colors. Stop being slabby!
    @Redirect(method = "method_3257", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_34539()Lnet/minecraft/class_5944;"))
    private class_5944 useColorShaderForStars() {
        // A @Redirect with no ordinal swaps every method_34539 call in method_3257, so any draw
        // there that asked for that shader now gets method_34540.
        return class_757.method_34540();
    }

    @Inject(method = "method_3257", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_758;method_23792()V"))
    private void fixStarColorMultiplier(Matrix4f projectionMatrix, Matrix4f modelViewMatrix, float partialTicks, class_4184 camera, boolean renderBlockOutline, Runnable runnable, CallbackInfo ci) {
        // Keeps the alpha already set but forces RGB to 1, so vertex colors pass through
        // unchanged; for example, (0.6, 0.6, 0.6, 0.8) becomes (1, 1, 1, 0.8).
        float alpha = RenderSystem.getShaderColor()[3];
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
    }

    /**
     * @reason Adds ripples particles.
     */
    @Inject(
            method = "method_22713",
            slice = @Slice(
                    from = @At(value = "INVOKE", target = "Lnet/minecraft/class_3922;method_23896(Lnet/minecraft/class_2680;)Z"),
                    to = @At(value = "INVOKE", target = "Lnet/minecraft/class_638;method_8406(Lnet/minecraft/class_2394;DDDDDD)V")
            ),
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/class_761;field_4088:Lnet/minecraft/class_310;",
                    opcode = Opcodes.GETFIELD
            )
    )
    private void spawnRipples(class_4184 camera, CallbackInfo ci,
                              @Local class_3610 fluidState, // <--- MAGIC! Grabs the local fluidState from the game
                              @Local LocalRef<class_2394> particleEffect // <--- MAGIC! Grabs the local particle
    ) {

        // Without a level there is no random source to roll with, so the vanilla particle stays as
        // it is.
        if (this.field_4088.field_1687 == null) return;

        // REPLACE THE PARTICLE
        // Since we captured the ref, we can change the particle that goes into the level later automatically.
        if (ModConfig.get().config.enable_ripples &&fluidState.method_39360(class_3612.field_15910)) {
            // The roll uses the level's field_9229 random source, so a larger ripple_Chance swaps
            // more water particles; particles that are not swapped keep the vanilla effect.
            if (this.field_4088.field_1687.field_9229.method_43057() < ModConfig.get().config.ripple_Chance) {
                particleEffect.set(ModParticles.RIPPLE_PARTICLE);
            }
        }
    }

    @Inject(method = "method_22713", at = @At("TAIL"))
    private void spawnRipples(class_4184 camera, CallbackInfo ci) {
        // Skips all work when there is no level or ripples are off.
        if (this.field_4088.field_1687 == null || !ModConfig.get().config.enable_ripples) return;

        // rainLevel is halved when method_1517 returns false.
        float rainLevel = this.field_4088.field_1687.method_8430(1.0f) / (class_310.method_1517() ? 1.0f : 2.0f);

        // Zero rain would give zero attempts anyway; returning early also skips reading the
        // options and building the random source.
        if (rainLevel <= 0.0f) {
            return;
        }

        // At the field_18199 option value no extra ripples are spawned at all.
        if (this.field_4088.field_1690.method_42475().method_41753() == class_4066.field_18199) {
            return;
        }

        // Seeded on each call from field_4073 rather than from the level's random source, so the
        // same counter value repeats the same pattern.
        class_5819 randomSource = class_5819.method_43049(this.field_4073 * 923481923L);
        class_638 clientLevel = this.field_4088.field_1687;
        class_2338 blockPos = class_2338.method_49638(camera.method_19326());
        int range = 64;
        // For example, rainLevel = 1 gives 100 tries and rainLevel = 0.5 gives 25. This is
        // halved at field_18198 and then multiplied by ten, for up to 1000 tries.
        int attempts = (int)(100.0f * rainLevel * rainLevel );

        if (this.field_4088.field_1690.method_42475().method_41753() == class_4066.field_18198) {
            // Integer division, so rainLevel 0.5 gives 25 tries, then 12 here, then 120 after the
            // multiply.
            attempts /= 2;
        }

        // Multiply whatever so we can add more
        attempts *= 10;

        for (int attempt = 0; attempt < attempts; ++attempt) {
            // Subtracting range centres each offset on the camera's column.
            int dx = randomSource.method_43048(range * 2 + 1) - range;
            int dz = randomSource.method_43048(range * 2 + 1) - range;
            // Offsets inside the 21 by 21 square around the camera, from -10 to 10 on both axes,
            // are thrown away.
            if (dx >= -10 && dx <= 10 && dz >= -10 && dz <= 10) {
                continue;
            }

            // Surface position near the camera's height
            class_2338 surfacePos = clientLevel.method_8598(class_2902.class_2903.field_13197, blockPos.method_10069(dx, 0, dz));
            // Rejects surfaces at or below the world's bottom from method_31607, and any surface
            // more than 10 blocks above or below the camera's block.
            if (surfacePos.method_10264() <= clientLevel.method_31607()
                    || surfacePos.method_10264() > blockPos.method_10264() + 10
                    || surfacePos.method_10264() < blockPos.method_10264() - 10) continue;
            class_1959 biome = clientLevel.method_23753(surfacePos).comp_349();
            // Only positions whose biome reports field_9382 from method_48162 go on.
            if (biome.method_48162(surfacePos) != class_1959.class_1963.field_9382) continue;
            class_2338 below = surfacePos.method_10074();
            class_3610 fluidState = clientLevel.method_8316(below);
            // The block under the surface must hold field_15910 fluid, the same test the particle
            // swap uses, and then only a quarter of those tries pass the random roll.
            if (!fluidState.method_39360(class_3612.field_15910) || randomSource.method_43057() >= 0.25f) continue;
            double offsetX = randomSource.method_43058();
            double offsetZ = randomSource.method_43058();
            // The particle lands at a random spot inside the block, raised to the fluid height
            // from method_15763.
            double fluidHeight = fluidState.method_15763(clientLevel, below);
            clientLevel.method_8406(ModParticles.RIPPLE_PARTICLE, below.method_10263() + offsetX, below.method_10264() + fluidHeight, below.method_10260() + offsetZ, 0.0, 0.0, 0.0);
        }
    }

    @Inject(method = "method_22710", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;method_3257(Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;FLnet/minecraft/class_4184;ZLjava/lang/Runnable;)V", shift = At.Shift.AFTER))
    private void lightpillarRenderer(class_9779 deltaTracker, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, Matrix4f projectionMatrix, Matrix4f modelViewMatrix, CallbackInfo ci) {
        // A fresh pose stack holds only projectionMatrix, not modelViewMatrix, and is handed to
        // LightPillarManager after method_3257 has returned.
        class_4587 poseStack = new class_4587();
        poseStack.method_34425(projectionMatrix);
        LightPillarManager.renderLightPillars(poseStack);
    }
}
