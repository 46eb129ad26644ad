// Stand-in for Minecraft 1.21.1's RegistryKeys (intermediary class_7924): the biome registry key.
package net.minecraft;

public class class_7924
{
    public static final class_5321<class_2378<class_1959>> field_41236 =
            new class_5321<>(class_2960.parse("root"), class_2960.parse("worldgen/biome"));
}
