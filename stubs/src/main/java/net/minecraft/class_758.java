// Stand-in for Minecraft 1.21.1's BackgroundRenderer (intermediary class_758): there is no fog
// to clear in the stand-in renderer.
package net.minecraft;

public class class_758
{
    public static void method_23792()
    {
    }
}
