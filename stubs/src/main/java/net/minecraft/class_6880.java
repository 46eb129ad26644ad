// Stand-in for Minecraft 1.21.1's RegistryEntry (intermediary class_6880): a registered value
// that answers tag membership from the tag files on the classpath
// (data/<namespace>/tags/<registry>/<tag>.json).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tag membership here reads one classpath JSON file per tag and caches it for good; unlike
 * data-pack tags, "#" references to other tags are not expanded, and a missing file just gives an
 * empty tag.
 */
public interface class_6880<T>
{
    T comp_349();

    boolean method_40220(class_6862<T> tag);

    record Reference<T>(class_2960 id, T comp_349) implements class_6880<T>
    {
        private static final Map<class_6862<?>, Set<String>> TAGS = new HashMap<>();

        @Override
        public boolean method_40220(class_6862<T> tag)
        {
            return TAGS.computeIfAbsent(tag, Reference::load).contains(id.toString());
        }

        private static Set<String> load(class_6862<?> tag)
        {
            String file = "data/" + tag.id().namespace() + "/tags/" + tag.registry().method_29177().path() + "/" + tag.id().path() + ".json";
            Set<String> values = new HashSet<>();
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file))
            {
                if (in != null)
                {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values"))
                    {
                        values.add(class_2960.parse(value.getAsString()).toString());
                    }
                }
            }
            catch (java.io.IOException e)
            {
                throw new java.io.UncheckedIOException(e);
            }
            return values;
        }
    }
}
