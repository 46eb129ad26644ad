// Stand-in for Minecraft 1.21.1's ParticlesMode (intermediary class_4066).
package net.minecraft;

public enum class_4066
{
    field_18197, // all
    field_18198, // decreased
    field_18199  // minimal
}
