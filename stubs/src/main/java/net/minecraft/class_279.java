// Stand-in for Minecraft 1.21.1's PostEffectProcessor (intermediary class_279): a post effect read
// from its JSON on the classpath, each pass through the program it names.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class class_279
{
    private final class_2960 id;
    private final List<class_283> passes = new ArrayList<>();

    public class_279(class_2960 id) throws IOException
    {
        this.id = id;
        for (JsonElement pass : readJson("assets/" + id.namespace() + "/" + id.path()).getAsJsonArray("passes"))
        {
            passes.add(new class_283(new class_280(pass.getAsJsonObject().get("name").getAsString())));
        }
    }

    /** The effect's name: its id as "namespace:path". */
    public String method_1260()
    {
        return id.toString();
    }

    static JsonObject readJson(String resource) throws IOException
    {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource))
        {
            if (in == null)
            {
                throw new FileNotFoundException(resource);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public void render(float tickDelta)
    {
        System.out.println("post effect " + id);
        for (class_283 pass : passes)
        {
            pass.method_1293(tickDelta);
        }
    }
}
