package com.obvalia.ymhtr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the mod the way its users run it: Fabric's launcher (the stand-in) loads it into the
 * stand-in client in a new JVM, with its own game directory, and the client is fed commands.
 */
final class Client
{
    final Path gameDir;

    Client() throws IOException
    {
        gameDir = Files.createTempDirectory("ymhtr");
    }

    /** Writes ymhtr_config.json before the start, as a player edits it: "option value" pairs. */
    Client config(String... options) throws IOException
    {
        StringBuilder json = new StringBuilder("{\"config\": {");
        for (int i = 0; i < options.length; i += 2)
        {
            json.append(i == 0 ? "" : ", ").append('"').append(options[i]).append("\": ").append(options[i + 1]);
        }
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/ymhtr_config.json"), json + "}}");
        return this;
    }

    /** Runs the client with these commands, then quit; gives what it printed. */
    String run(String... commands) throws Exception
    {
        return launch(List.of(gameDir.toString()), String.join("\n", commands) + "\nquit\n");
    }

    String launch(List<String> arguments, String input) throws Exception
    {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.StandInLauncher"));
        command.addAll(arguments);
        Process process = new ProcessBuilder(command).redirectError(gameDir.resolve("stderr.txt").toFile()).start();
        try (OutputStream in = process.getOutputStream())
        {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor(60, TimeUnit.SECONDS);
        assertEquals(0, process.exitValue(), out + Files.readString(gameDir.resolve("stderr.txt")));
        return out;
    }

    /** The output of each command, in order: the lines after its "> command" echo. */
    static List<String> replies(String out)
    {
        List<String> replies = new ArrayList<>();
        for (String part : out.split("\n> "))
        {
            replies.add(part);
        }
        return replies.subList(1, replies.size());
    }

    /** The draw lines of one command's reply that contain every given fragment. */
    static List<String> draws(String reply, String... fragments)
    {
        return reply.lines().filter(line -> line.startsWith("draw ") && List.of(fragments).stream().allMatch(line::contains)).toList();
    }

    /** The numbers after "key=" in a line: one for a count, two for a range, four for a colour. */
    static double[] numbers(String line, String key)
    {
        Matcher matcher = Pattern.compile("\\b" + Pattern.quote(key) + "=\\(?([-0-9.,]+(?:\\.\\.[-0-9.]+)?)").matcher(line);
        if (!matcher.find())
        {
            throw new AssertionError("no " + key + " in " + line);
        }
        return Pattern.compile(",|\\.\\.").splitAsStream(matcher.group(1)).filter(s -> !s.isEmpty()).mapToDouble(Double::parseDouble).toArray();
    }
}
