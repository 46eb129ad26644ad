// Stand-in for Minecraft 1.21.1's DimensionEffects (intermediary class_5294): the sunrise and
// sunset colour, given while the sun is near the horizon and null otherwise.
package net.minecraft;

public class class_5294
{
    public float[] method_28109(float skyAngle, float tickDelta)
    {
        float horizon = (float) Math.cos(skyAngle * Math.PI * 2.0);
        if (Math.abs(horizon) > 0.4f)
        {
            return null;
        }
        float t = horizon / 0.4f * 0.5f + 0.5f;
        return new float[]{0.7f + t * 0.3f, 0.2f + t * t * 0.7f, 0.2f, 1.0f - Math.abs(horizon) / 0.4f};
    }
}
