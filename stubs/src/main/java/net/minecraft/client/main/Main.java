// Stand-in for Minecraft 1.21.1's client main: starts the stand-in client and runs its commands,
// one a line from standard input: time N, moon N, weather clear|rain|thunder, biome NAME,
// tick [N], frame, menu, set OPTION VALUE, save, quit.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.ModMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_310;

public class Main
{
    /**
     * The args are ignored, while the game's main parses launch options such as the username and
     * game directory.
     */
    public static void main(String[] args) throws IOException
    {
        class_310 client = new class_310();
        System.out.println("client started");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int frames = 0;
        for (String line; (line = in.readLine()) != null; )
        {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty())
            {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (words[0])
            {
                case "time" -> client.field_1687.setTimeOfDay(Long.parseLong(words[1]));
                case "moon" -> client.field_1687.setMoonPhase(Integer.parseInt(words[1]));
                case "weather" -> client.field_1687.setWeather(words[1]);
                case "biome" -> client.field_1687.setBiome(words[1]);
                case "tick" ->
                {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
                    {
                        client.tick();
                    }
                    System.out.println("particles added " + client.field_1713.takeAdded());
                }
                case "frame" ->
                {
                    System.out.println("frame " + ++frames + " time=" + client.field_1687.method_8532());
                    client.frame(0.5f);
                }
                case "menu" ->
                {
                    client.screen = ModMenu.openConfigScreen(client.screen);
                    client.screen.lines().forEach(System.out::println);
                }
                case "set" -> System.out.println(client.screen != null && client.screen.set(words[1], words[2]) ? "set " + words[1] + " " + words[2] : "no option " + words[1]);
                case "save" -> client.screen.save();
                case "quit" ->
                {
                    return;
                }
                default -> System.out.println("unknown command " + words[0]);
            }
        }
    }
}
