// Stand-in for Minecraft 1.21.1's SpriteBillboardParticle (intermediary class_4003): texture
// coordinates from its sprite.
package net.minecraft;

/**
 * Unlike Minecraft, it cannot pick its sprite by age from a provider.
 */
public abstract class class_4003 extends class_3940
{
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    protected void method_18141(class_1058 sprite)
    {
        this.field_17886 = sprite;
    }

    @Override
    protected float method_18133()
    {
        return field_17886.minU();
    }

    @Override
    protected float method_18134()
    {
        return field_17886.maxU();
    }

    @Override
    protected float method_18135()
    {
        return field_17886.minV();
    }

    @Override
    protected float method_18136()
    {
        return field_17886.maxV();
    }
}
