/*
 * Applies LunarEclipseManager's eclipse to the light map image. Just before class_765's
 * method_3313 calls method_4524, each of the 256 pixels of the 16×16 field_4133 image is read and
 * passed, with the eclipse intensity and its sky and block factors, to
 * LunarEclipseManager.getNewColor. The result is then written back, and this only happens when
 * intensity is positive and enable_LunarEclipse is on.
 */
package com.obvalia.ymhtr.mixin;

import com.obvalia.ymhtr.config.ModConfig;
import com.obvalia.ymhtr.content.managers.LunarEclipseManager;

import net.minecraft.class_1011;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_765.class)
public class LightTextureMixin {
    @Shadow @Final private class_1011 field_4133;

    @Inject(method = "method_3313", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1043;method_4524()V"), cancellable = false)
    private void injectEclipseAmbientLight(float partialTicks, CallbackInfo ci) {
        float intensity = LunarEclipseManager.getEclipse();

        // Intensity is checked before the config, so a zero or negative eclipse leaves the image
        // unchanged whatever the setting.
        if (intensity <= 0f) {
            return;
        }

        if (ModConfig.get().config.enable_LunarEclipse) {
            // This walks a 16×16 grid where the column is block light and the row is sky light.
            // Each index is scaled to 0–1, so index 15 gives 1.0 and index 5 gives 0.333.
            for (int skyLightIndex = 0; skyLightIndex < 16; ++skyLightIndex) {
                float skyFactor = skyLightIndex / 15.0F;
                for (int blockLightIndex = 0; blockLightIndex < 16; ++blockLightIndex) {
                    float blockLightFactor = blockLightIndex / 15.0F;
                    // Pixels are edited in place, read and written with block light first and sky
                    // light second, so each new color replaces the one it came from.
                    int color = field_4133.method_4315(blockLightIndex, skyLightIndex);
                    int newColor = LunarEclipseManager.getNewColor(color, intensity, skyFactor, blockLightFactor);
                    field_4133.method_4305(blockLightIndex, skyLightIndex, newColor);
                }
            }
        }
    }
}
