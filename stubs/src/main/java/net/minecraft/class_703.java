// Stand-in for Minecraft 1.21.1's Particle (intermediary class_703): position, age and alpha; by
// default it lives maxAge ticks and draws nothing.
package net.minecraft;

public class class_703
{
    protected double field_3858, field_3838, field_3856;
    protected double field_3874, field_3854, field_3871;
    protected int field_3866;
    protected int field_3847 = 8;
    protected float field_3841 = 1.0f;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z)
    {
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    public void method_3070()
    {
        if (this.field_3866++ >= this.field_3847)
        {
            this.method_3085();
        }
    }

    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta)
    {
    }

    public class_3999 method_18122()
    {
        return class_3999.NO_RENDER;
    }

    public class_703 method_3087(float scale)
    {
        return this;
    }

    public void method_3085()
    {
        this.dead = true;
    }

    public boolean method_3086()
    {
        return !dead;
    }

    /** Packed block and sky light: full light in the stand-in world. */
    protected int method_3068(float tickDelta)
    {
        return 15 << 20 | 15 << 4;
    }
}
