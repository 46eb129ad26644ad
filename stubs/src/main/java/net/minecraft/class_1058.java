// Stand-in for Minecraft 1.21.1's Sprite (intermediary class_1058): a texture's place in the
// particle atlas.
package net.minecraft;

public record class_1058(class_2960 texture, float minU, float maxU, float minV, float maxV)
{
}
