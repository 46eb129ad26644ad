/*
 * Launches the client twice in one game directory: the first run must report both entry points and
 * write default settings, and the second must draw fewer stars after total_Stars is edited in the
 * file.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Fabric starts both entry points; the settings file is written with defaults and read back. */
class StartTest
{
    @Test
    void firstStartWritesDefaultsAndAnEditedValueIsUsed() throws Exception
    {
        Client client = new Client();
        String first = client.run("time 18000", "frame");
        assertTrue(first.contains("[loader] ran main entrypoint com.obvalia.ymhtr.YMHTRMain"), first);
        assertTrue(first.contains("[loader] ran client entrypoint com.obvalia.ymhtr.YMHTRClient"), first);
        Path file = client.gameDir.resolve("config/ymhtr_config.json");
        String json = Files.readString(file);
        assertTrue(json.contains("\"total_Stars\": 8000") && json.contains("\"rainbow_Duration\": 5"), json);
        double defaultStars = Client.numbers(Client.draws(first, "buffer=stars").get(0), "vertices")[0];

        // The file is edited between runs, and the second launch must read the value and leave it
        // in the file.
        Files.writeString(file, json.replace("\"total_Stars\": 8000", "\"total_Stars\": 2000"));
        String second = client.run("time 18000", "frame");
        double editedStars = Client.numbers(Client.draws(second, "buffer=stars").get(0), "vertices")[0];
        // 2000 of the default 8000 is a quarter, under the third that is asserted.
        assertTrue(editedStars < defaultStars / 3, editedStars + " vs " + defaultStars);
        assertTrue(Files.readString(file).contains("\"total_Stars\": 2000"));
    }
}
