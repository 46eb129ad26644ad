// Stand-in for Cloth Config's ConfigSerializeEvent: listeners run when a config holder saves.
package me.shedaniel.autoconfig.event;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;

import net.minecraft.class_1269;

public interface ConfigSerializeEvent
{
    @FunctionalInterface
    interface Save<T extends ConfigData>
    {
        class_1269 onSave(ConfigHolder<T> holder, T config);
    }
}
