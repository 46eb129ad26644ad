/*
 * Computes an eclipse strength from 0 to 1 for the current client level and uses it to tint packed
 * colours. getEclipse returns 0 without a level, when isfullMoon is false, outside the configured
 * window of the 24000-tick cycle, or when a roll against lunarEclipse_Chance fails, and otherwise
 * peaks at the window's midpoint. getNewColor scales a colour's channels by that strength,
 * weighted by sky light and reduced by block light.
 */
package com.obvalia.ymhtr.content.managers;

import com.obvalia.ymhtr.config.ModConfig;

import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_638;

public class LunarEclipseManager {

    private final static class_5819 random = class_5819.method_43047();

    public static float getEclipse(){
        class_310 minecraft = class_310.method_1551();
        class_638 level = minecraft.field_1687;
        if (level == null){
            return 0;
        }
        long time = level.method_8532() % 24000;
        boolean isfullMoon = level.method_30272() == 1f;
        // seeded per day so every frame of the same night agrees on whether an eclipse happens
        random.method_43052(level.method_8532()/24000);

        if (!isfullMoon || time < ModConfig.get().config.lunarEclipse_Starting_Timer || time > ModConfig.get().config.lunarEclipse_Ending_Timer) {
            return 0;
        } else {
            float middlePoint = (ModConfig.get().config.lunarEclipse_Starting_Timer + ModConfig.get().config.lunarEclipse_Ending_Timer) / 2f;
            float divisor = (ModConfig.get().config.lunarEclipse_Ending_Timer - ModConfig.get().config.lunarEclipse_Starting_Timer) / 4f;
            if (ModConfig.get().config.lunarEclipse_Chance > random.method_43057()){
                // With a window of 13000 to 23000, middlePoint is 18000 and divisor 2500: time
                // 18000 gives 2.0, clamped to 1; time 14000 gives 0.4; time 13000 gives 0.
                float delta = 2.0f - (Math.abs(time - middlePoint)) / divisor;
                return Math.max(0.0f, Math.min(1.0f, delta));
            } else{
                return 0;
            }
        }
    }

    public static int getNewColor(int color, float eclipse, float skyLight, float blockLight){
        // unpack ARGB
        int a = (color >> 24) & 0xff;
        int b = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int r = (color) & 0xff;

        // blood is 0 with no eclipse, no sky light or full block light; at 1, 1, 0 the low byte
        // grows by 40% and the bits 16-23 byte keeps 30%, so 200 becomes 280, clamped to 255.
        float blood = eclipse * skyLight * (1.f - blockLight);

        r *= (1.f + 0.4f * blood);
        g *= (1.f - 0.5f * blood);
        b *= (1.f - 0.7f * blood);

        r = Math.min(255, Math.max(0, r));
        g = Math.min(255, Math.max(0, g));
        b = Math.min(255, Math.max(0, b));

        // repack back into ARGB
        return (a << 24) | (b << 16) | (g << 8) | r;
    }

}
