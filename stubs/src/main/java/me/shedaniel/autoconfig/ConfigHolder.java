// Stand-in for Cloth Config's ConfigHolder: the loaded config object of one registered config class.
package me.shedaniel.autoconfig;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.event.ConfigSerializeEvent;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData>
{
    private final Config definition;
    private final ConfigSerializer<T> serializer;
    private final List<ConfigSerializeEvent.Save<T>> saveListeners = new ArrayList<>();
    private final T config;

    /** Loads the config at once (the serializer writes the defaults when there is no file). */
    ConfigHolder(Config definition, ConfigSerializer<T> serializer)
    {
        this.definition = definition;
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    Config getDefinition()
    {
        return definition;
    }

    public T getConfig()
    {
        return config;
    }

    /** Writes the config, then runs the save listeners in the order they were registered. */
    public void save()
    {
        serializer.serialize(config);
        for (ConfigSerializeEvent.Save<T> listener : saveListeners)
        {
            listener.onSave(this, config);
        }
    }

    public void registerSaveListener(ConfigSerializeEvent.Save<T> listener)
    {
        saveListeners.add(listener);
    }
}
