/*
 * Defines a flat, horizontal ripple particle that fades in while cycling through a five-frame
 * sprite strip. The Factory builds one particle per spawn, sharing its sprite set. Each tick
 * copies the current position into the previous-position fields, recomputes alpha from the age and
 * removes the particle once the age passes maxAge. Rendering interpolates between those positions
 * relative to the camera and draws one quad at that height.
 */
package com.obvalia.ymhtr.content.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_707;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RippleParticle extends class_4003 {

    protected final class_4002 spriteSet;
    /**
     * Age limit in ticks, used by both the alpha ramp and removal.
     */
    int maxAge = 25;

    public RippleParticle(class_638 clientLevel, double x, double y, double z, class_4002 spriteSet) {
        super(clientLevel, x, y, z);
        // Starting alpha, replaced on the first tick, which gives 0 at age 0.
        this.field_3841 = 0.6f;
        this.method_3087(1.12f);
        this.spriteSet = spriteSet;
        this.field_17867 = 0.5f;
        // Sets a sprite from spriteSet using 0 and 4; the renderer then slices that sprite's u
        // range into five frames.
        this.method_18141(spriteSet.method_18138(0, 4));
    }

    @Override
    public @NotNull class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        // Previous position is updated first, so method_3074 interpolates between the last and the
        // current tick.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // Alpha equals age/maxAge minus 0.4, held at 0 until age 10: 0.6 at age 25.
        this.field_3841 = Math.max(0.0f, (float) (0.6 - ((1.0f - ((float) this.field_3866/maxAge)))));
        // Post-increment compares the old age, so removal happens on the call where the age before
        // incrementing is 26, one past maxAge.
        if (this.field_3866++ > this.maxAge) {
            this.method_3085();
        }
    }

    // Draws a flat horizontal quad, picking one frame of a horizontal sprite strip
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 vec3 = camera.method_19326();

        // Interpolated positions are made relative to the camera position from method_19326.
        float x = (float)((float) class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - vec3.field_1352);
        float y = (float)((float) class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - vec3.field_1351);
        float z = (float)((float) class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - vec3.field_1350);

        int spriteCount = 5;
        int ticksPerFrame = 5;

        // The frame advances every 5 ticks and wraps after 5 frames: age 12 gives frame 2, and age
        // 25 gives frame 0.
        int currentIndex = (this.field_3866 / ticksPerFrame) % spriteCount;

        // Each frame is one fifth of the sprite's u range; with u from 0.2 to 0.7, frame 2 spans
        // 0.4 to 0.5, while v covers the full height.
        float u0 = this.method_18133() + ((this.method_18134() - this.method_18133()) / spriteCount * currentIndex);
        float u1 = u0 + ((this.method_18134() - this.method_18133()) / spriteCount);
        float v0 = this.method_18135();
        float v1 = this.method_18136();

        int light = this.method_3068(tickDelta);

        // Half-width of the quad, so 0.5 draws a 1 by 1 square centred on the particle.
        float renderSize = this.field_17867;

        // All four vertices share one y, giving a flat square on the horizontal plane rather than
        // a camera-facing billboard.
        vertexConsumer.method_22912(x - renderSize, y, z - renderSize).method_22913(u0, v0).method_22915(1f, 1f, 1f, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(x - renderSize, y, z + renderSize).method_22913(u0, v1).method_22915(1f, 1f, 1f, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(x + renderSize, y, z + renderSize).method_22913(u1, v1).method_22915(1f, 1f, 1f, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(x + renderSize, y, z - renderSize).method_22913(u1, v0).method_22915(1f, 1f, 1f, this.field_3841).method_60803(light);
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {

        protected final class_4002 spriteSet;

        public Factory(class_4002 set) {
            this.spriteSet = set;
        }

        @Nullable
        @Override
        public class_4003 method_3090(class_2400 particleOptions, class_638 clientLevel, double x, double y, double z, double x2, double y2, double z2) {
            // Each particle shares the sprite set given to the factory.
            return new RippleParticle(clientLevel, x, y, z, this.spriteSet);
        }
    }
}
