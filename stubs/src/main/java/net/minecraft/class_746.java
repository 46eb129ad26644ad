// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (intermediary class_746): standing on the
// flat world's surface at the origin.
package net.minecraft;

public class class_746
{
    public class_2338 method_24515()
    {
        return new class_2338(0, 64, 0);
    }
}
