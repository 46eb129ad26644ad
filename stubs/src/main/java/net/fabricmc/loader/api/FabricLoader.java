// Stand-in for Fabric Loader: net.fabricmc.loader.api.FabricLoader (game and config dirs, the one mod's entry points).
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    /** System property with the game directory; the launcher sets it, default {@code run}. */
    public static final String GAME_DIR_PROPERTY = "fabric.gameDir";
    private static final FabricLoader INSTANCE = new FabricLoader();
    private JsonObject modJson;

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        // Fabric Loader gets this from the launch, not a property.
        return Path.of(System.getProperty(GAME_DIR_PROPERTY, "run")).toAbsolutePath().normalize();
    }

    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    /** The mod ids in fabric.mod.json, then "minecraft". */
    public List<String> getAllModIds() {
        // Fabric Loader lists every loaded mod, java and fabricloader included.
        return List.of(getModJson().get("id").getAsString(), "minecraft");
    }

    /** New instances of the classes under {@code entrypoints.<key>}, loaded by the game class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        JsonObject entrypoints = getModJson().getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(key)) {
            return result;
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (JsonElement e : entrypoints.getAsJsonArray(key)) {
            String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            try {
                // New instances each call, no-arg constructors only; Fabric Loader caches
                // instances and also accepts method and field references.
                result.add(type.cast(Class.forName(name, true, loader).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not create " + key + " entrypoint " + name, ex);
            }
        }
        return result;
    }

    /** fabric.mod.json as found on the classpath. */
    public synchronized JsonObject getModJson() {
        if (modJson == null) {
            try (InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
                if (in == null) {
                    throw new IllegalStateException("fabric.mod.json is not on the classpath");
                }
                modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return modJson;
    }
}
