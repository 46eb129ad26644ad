/*
 * Holds one empty instance method that takes the client, so calling it has no effect.
 */
package com.obvalia.ymhtr.content.managers.shaders;

import net.minecraft.class_310;

public class HeatwaveForLava {

    public void heatwaveManager(class_310 minecraftClient){
    }
}
