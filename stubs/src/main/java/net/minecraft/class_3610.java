// Stand-in for Minecraft 1.21.1's FluidState (intermediary class_3610): a fluid and its height.
package net.minecraft;

public record class_3610(class_3611 fluid, float height)
{
    public boolean method_39360(class_3611 other)
    {
        return fluid == other;
    }

    public float method_15763(class_1937 world, class_2338 pos)
    {
        return height;
    }
}
