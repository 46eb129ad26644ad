// Stand-in for Fabric API's FabricLanguageProvider: writes assets/<modid>/lang/en_us.json from the translations added.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.impl.datagen.DataProvider;
import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import net.minecraft.class_7225;

public abstract class FabricLanguageProvider implements DataProvider
{
    private final FabricDataOutput dataOutput;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup)
    {
        this.dataOutput = dataOutput;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    /** Entries keep the order they were added in. */
    @Override
    public void run() throws IOException
    {
        JsonObject json = new JsonObject();
        // Fabric API sorts the keys and throws on a repeated key; here a repeated key replaces the
        // earlier value.
        generateTranslations(registryLookup.join(), json::addProperty);
        FabricDataGenHelper.writeJson(dataOutput.getPath().resolve("assets/" + dataOutput.getModId() + "/lang/en_us.json"), json);
    }

    @FunctionalInterface
    public interface TranslationBuilder
    {
        void add(String key, String value);
    }
}
