// Stand-in for Minecraft 1.21.1's MathHelper (intermediary class_3532): clamp and lerp.
package net.minecraft;

public class class_3532
{
    public static float method_15363(float value, float min, float max)
    {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end)
    {
        return start + delta * (end - start);
    }

    public static double method_16436(double delta, double start, double end)
    {
        return start + delta * (end - start);
    }
}
