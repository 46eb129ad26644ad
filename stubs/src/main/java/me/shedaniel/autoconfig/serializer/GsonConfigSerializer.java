// Stand-in for Cloth Config's GsonConfigSerializer: the config as pretty-printed JSON in config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

import net.fabricmc.loader.api.FabricLoader;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T>
{
    private final Config definition;
    private final Class<T> configClass;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public GsonConfigSerializer(Config definition, Class<T> configClass)
    {
        this.definition = definition;
        this.configClass = configClass;
    }

    private Path getConfigPath()
    {
        return FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json");
    }

    @Override
    public void serialize(T config)
    {
        Path path = getConfigPath();
        try
        {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        }
        catch (IOException e)
        {
            // Cloth Config throws its checked SerializationException for read and write failures;
            // this stub throws UncheckedIOException, here and when reading.
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the file; when it is missing, writes the defaults. */
    @Override
    public T deserialize()
    {
        Path path = getConfigPath();
        if (Files.exists(path))
        {
            try (Reader reader = Files.newBufferedReader(path))
            {
                return gson.fromJson(reader, configClass);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        T config = createDefault();
        serialize(config);
        return config;
    }

    private T createDefault()
    {
        try
        {
            return configClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
