// Stand-in for Minecraft 1.21.1's CampfireBlock (intermediary class_3922).
package net.minecraft;

public class class_3922
{
    public static boolean method_23896(class_2680 state)
    {
        return state.block().path().endsWith("campfire");
    }
}
