/*
 * Runs the data generator in its own JVM, checks sample entries of the language file and of the
 * two biome tags, and requires each generated file to equal the committed copy under
 * src/main/generated.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The fabric-datagen entry point writes the language file and both aurora biome tags. */
class DataGenerationTest
{
    @Test
    void datagenWritesWhatShipsInTheJar() throws Exception
    {
        Client client = new Client();
        Path out = client.gameDir.resolve("generated");
        // Passing "datagen" and an output folder instead of a game directory starts the generator
        // run; the input is empty, and launch fails unless the exit code is 0.
        client.launch(List.of("datagen", out.toString()), "");
        String lang = Files.readString(out.resolve("assets/ymhtr/lang/en_us.json"));
        assertTrue(lang.contains("\"text.autoconfig.ymhtr_config.title\": \"You Must Have The Rain Config\""), lang);
        assertTrue(lang.contains("\"text.autoconfig.ymhtr_config.option.config.total_Stars.@Tooltip\": "), lang);
        assertTrue(lang.contains("\"text.autoconfig.ymhtr_config.option.config.rainbow_Duration.@PrefixText\": \"§e§lRainbow Settings\""), lang);
        String tags = "data/ymhtr/tags/worldgen/biome/";
        String primary = Files.readString(out.resolve(tags + "valid_for_auroras.json"));
        String secondary = Files.readString(out.resolve(tags + "valid_for_auroras_secondary.json"));
        assertTrue(primary.contains("\"minecraft:snowy_plains\"") && !primary.contains("\"minecraft:taiga\""), primary);
        assertTrue(secondary.contains("\"minecraft:taiga\"") && !secondary.contains("\"minecraft:snowy_plains\""), secondary);

        for (String file : List.of("assets/ymhtr/lang/en_us.json", tags + "valid_for_auroras.json", tags + "valid_for_auroras_secondary.json"))
        {
            // The relative path resolves against the working directory, so this comparison needs
            // the project root as the working directory.
            assertEquals(Files.readString(Path.of("src/main/generated", file)), Files.readString(out.resolve(file)), file);
        }
    }
}
