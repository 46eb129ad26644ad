// Stand-in for Minecraft 1.21.1's JsonEffectShaderProgram (intermediary class_280): a post pass
// program read from assets/<namespace>/shaders/program/<name>.json, with its declared uniforms.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_280
{
    private final String name;
    private final Map<String, class_284> uniforms = new LinkedHashMap<>();

    public class_280(String name) throws IOException
    {
        this.name = name;
        class_2960 id = class_2960.parse(name);
        JsonObject json = class_279.readJson("assets/" + id.namespace() + "/shaders/program/" + id.path() + ".json");
        if (json.has("uniforms"))
        {
            for (JsonElement uniform : json.getAsJsonArray("uniforms"))
            {
                String uniformName = uniform.getAsJsonObject().get("name").getAsString();
                uniforms.put(uniformName, new class_284(uniformName, uniform.getAsJsonObject().getAsJsonArray("values").get(0).getAsFloat()));
            }
        }
    }

    public String method_35763()
    {
        return name;
    }

    public class_284 method_1271(String uniform)
    {
        return uniforms.get(uniform);
    }

    public Map<String, class_284> uniforms()
    {
        return uniforms;
    }
}
