/*
 * Sets heatwave uniforms at the start of each class_283 method_1293 call, but only when its
 * field_1540 shader's method_35763 name is "heatwave". Intensity gets
 * HeatwaveForHotBiomes.getIntensity(), and GameTime gets the partialTicks argument exactly as
 * passed.
 */
package com.obvalia.ymhtr.mixin;

import com.obvalia.ymhtr.content.managers.shaders.HeatwaveForHotBiomes;

import net.minecraft.class_280;
import net.minecraft.class_283;
import net.minecraft.class_284;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_283.class)
public class MixinPostProcess {
    @Shadow @Final private class_280 field_1540;

    /**
     * Running at HEAD means both uniforms hold their new values before any of method_1293's own
     * work in that call.
     */
    @Inject(method = "method_1293", at = @At("HEAD"))
    private void injectHeatwaveUniform(float partialTicks, CallbackInfo ci) {
        // Only modify the Heatwave shader
        if (this.field_1540.method_35763().equals("heatwave")) {

            // Get the "Intensity" uniform from the shader
            class_284 intensityUniform = this.field_1540.method_1271("Intensity");

            // Get the "GameTime" uniform from the shader
            class_284 timeUniform = this.field_1540.method_1271("GameTime");

            // Each uniform is null-checked on its own, so a shader missing one of them still gets
            // the other.
            if (intensityUniform != null) {
                intensityUniform.method_1251(HeatwaveForHotBiomes.getIntensity());
            }

            if (timeUniform != null) {
                timeUniform.method_1251(partialTicks);
            }
        }
    }
}
