// Stand-in for Cloth Config's AutoConfig: registers config classes, keeps their holders and builds their settings screens.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

import net.minecraft.class_437;

public class AutoConfig
{
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    /** Loads (or creates) the config file at once. */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory)
    {
        Config definition = configClass.getAnnotation(Config.class);
        ConfigHolder<T> holder = new ConfigHolder<>(definition, serializerFactory.create(definition, configClass));
        holders.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass)
    {
        // Null for an unregistered class, where Cloth Config throws.
        return (ConfigHolder<T>) holders.get(configClass);
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent)
    {
        ConfigHolder<T> holder = getConfigHolder(configClass);
        // Ignores parent, unlike Cloth Config, whose screen returns to it.
        return () -> new ConfigScreen<>(holder, configClass);
    }
}
