/*
 * Turns a post-processing effect on and off from the heat intensity that HeatwaveForHotBiomes
 * computes. It loads heatwave.json when intensity is above 0.01 and no effect is active, and
 * removes it once intensity falls back.
 */
package com.obvalia.ymhtr.content.managers.shaders;

import com.obvalia.ymhtr.YMHTRMain;

import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class HeatDistortionRenderer {

    public static final class_2960 HEATWAVE_EFFECT = class_2960.method_60655("ymhtr", "shaders/post/heatwave.json");
    /**
     * Set only when this class loaded the effect, so it never removes an effect that was loaded
     * elsewhere.
     */
    private static boolean ownsCurrentEffect = false;

    public static void tickManager(class_310 client){
        float intensity = HeatwaveForHotBiomes.getIntensity();

        class_279 current = client.field_1773.method_3183();

        if (intensity > 0.01f) {
            // An effect that is already present is left in place, even if it is a different one.
            if (current == null) {
                YMHTRMain.LOGGER.debug("Heatwave started");
                client.field_1773.method_3168(HEATWAVE_EFFECT);
                ownsCurrentEffect = true;
            }
        }
        else {
            // Only remove the post effect if it was loaded here and is still the current one
            if (ownsCurrentEffect && current != null && HEATWAVE_EFFECT.toString().equals(current.method_1260())) {
                client.field_1773.method_3207();
                ownsCurrentEffect = false;
            }
        }
    }
}
