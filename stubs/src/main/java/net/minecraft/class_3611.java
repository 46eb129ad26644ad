// Stand-in for Minecraft 1.21.1's Fluid (intermediary class_3611).
package net.minecraft;

public record class_3611(class_2960 id)
{
}
