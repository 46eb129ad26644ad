// Stand-in for Minecraft 1.21.1's I18n (intermediary class_1074): English texts from every mod's language file.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

public class class_1074
{
    private static Map<String, String> translations;

    /** translate: the text for key, formatted with args; the key itself when there is none. */
    public static String method_4662(String key, Object... args)
    {
        String text = translations().getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }

    /** Loads assets/<id>/lang/en_us.json for every mod id on first use. */
    private static synchronized Map<String, String> translations()
    {
        if (translations == null)
        {
            translations = new HashMap<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (String id : FabricLoader.getInstance().getAllModIds())
            {
                try (InputStream in = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json"))
                {
                    if (in != null)
                    {
                        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                        {
                            translations.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
                catch (IOException e)
                {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations;
    }
}
