// Stand-in for Minecraft 1.21.1's Registries (intermediary class_7923): the particle type registry.
package net.minecraft;

public class class_7923
{
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();
}
