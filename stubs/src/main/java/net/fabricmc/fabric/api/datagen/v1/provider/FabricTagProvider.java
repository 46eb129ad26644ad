// Stand-in for Fabric API's FabricTagProvider: writes data/<namespace>/tags/<registry>/<tag>.json for the tags built.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.impl.datagen.DataProvider;
import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public abstract class FabricTagProvider<T> implements DataProvider
{
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture)
    {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 wrapperLookup);

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag)
    {
        return builders.computeIfAbsent(tag, t -> new FabricTagBuilder());
    }

    /** One file a tag: {"replace": false, "values": [ids in the order added]}. */
    @Override
    public void run() throws IOException
    {
        configure(registriesFuture.join());
        for (Map.Entry<class_6862<T>, FabricTagBuilder> entry : builders.entrySet())
        {
            class_2960 id = entry.getKey().id();
            JsonObject json = new JsonObject();
            // Always false here; Fabric API's builder can set replace through setReplace.
            json.addProperty("replace", false);
            JsonArray values = new JsonArray();
            for (class_2960 value : entry.getValue().values)
            {
                values.add(value.toString());
            }
            json.add("values", values);
            String file = "data/" + id.namespace() + "/tags/" + registryKey.method_29177().path() + "/" + id.path() + ".json";
            FabricDataGenHelper.writeJson(output.getPath().resolve(file), json);
        }
    }

    public class FabricTagBuilder
    {
        private final List<class_2960> values = new ArrayList<>();

        /**
         * Ids are written as plain strings; this stub has no optional entries or tag references as
         * Fabric API's builder does.
         */
        public FabricTagBuilder add(class_2960... ids)
        {
            values.addAll(List.of(ids));
            return this;
        }
    }
}
