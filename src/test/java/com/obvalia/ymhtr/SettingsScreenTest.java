/*
 * Opens the settings menu through the client's menu command and checks the printed title, section
 * header and option lines, then saves a lower star count and compares the star vertex counts
 * before and after.
 */
package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** ModMenu opens the AutoConfig screen; saving writes the JSON and rebuilds the stars. */
class SettingsScreenTest
{
    @Test
    void menuShowsLabelledOptionsAndSaveRebuildsTheStars() throws Exception
    {
        Client client = new Client();
        // Replies 1 and 5 are the frames before and after the save, and reply 2 is the menu
        // listing.
        List<String> replies = Client.replies(client.run("time 18000", "frame", "menu", "set total_Stars 1000", "save", "frame"));
        String menu = replies.get(2);
        assertTrue(menu.startsWith("menu\nYou Must Have The Rain Config\n"), menu);
        assertTrue(menu.contains("# Rainbow Settings\n"), menu);
        assertTrue(menu.contains("Rainbow Duration (rainbow_Duration) = 5 | Determines for how long the rainbow lasts for."), menu);
        assertTrue(menu.contains("Eclipse Starting Time (lunarEclipse_Starting_Timer) = 13000\n"), menu);

        assertTrue(Files.readString(client.gameDir.resolve("config/ymhtr_config.json")).contains("\"total_Stars\": 1000"));
        double before = Client.numbers(Client.draws(replies.get(1), "buffer=stars").get(0), "vertices")[0];
        double after = Client.numbers(Client.draws(replies.get(5), "buffer=stars").get(0), "vertices")[0];
        // The default is 8000 stars, so 1000 is an eighth of it, well under the quarter this
        // asserts.
        assertTrue(after < before / 4, after + " vs " + before);
    }
}
