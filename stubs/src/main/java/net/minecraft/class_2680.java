// Stand-in for Minecraft 1.21.1's BlockState (intermediary class_2680): the block's id.
package net.minecraft;

public record class_2680(class_2960 block)
{
}
