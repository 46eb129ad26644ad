// Stand-in for Minecraft 1.21.1's RenderTickCounter (intermediary class_9779): the frame's
// partial tick.
package net.minecraft;

@FunctionalInterface
public interface class_9779
{
    float method_60636();
}
