// Stand-in for Fabric API's FabricDataGenHelper: runs the "fabric-datagen" entry points and their providers.
package net.fabricmc.fabric.impl.datagen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_7225;

public class FabricDataGenHelper
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /** Writes everything the entry points add into outputDir, for the mod fabric.mod.json names. */
    public static void run(Path outputDir) throws IOException
    {
        FabricDataOutput output = new FabricDataOutput(FabricLoader.getInstance().getAllModIds().get(0), outputDir);
        FabricDataGenerator generator = new FabricDataGenerator(output, CompletableFuture.completedFuture(new class_7225.class_7874() {}));
        for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class))
        {
            entrypoint.onInitializeDataGenerator(generator);
        }
        generator.run();
    }

    /** Writes json pretty printed (UTF-8, no HTML escaping) and prints one line for the file. */
    public static void writeJson(Path file, JsonElement json) throws IOException
    {
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json) + "\n");
        System.out.println("Wrote " + file);
    }
}
