// Stand-in for Cloth Config's ConfigSerializer: writes a config object out and reads it back.
package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public interface ConfigSerializer<T extends ConfigData>
{
    void serialize(T config);

    /** The stored config, or the defaults when nothing is stored yet. */
    T deserialize();

    @FunctionalInterface
    interface Factory<T extends ConfigData>
    {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
