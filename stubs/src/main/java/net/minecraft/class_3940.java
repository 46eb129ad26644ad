// Stand-in for Minecraft 1.21.1's BillboardParticle (intermediary class_3940): a particle with a
// size and texture coordinates.
package net.minecraft;

public abstract class class_3940 extends class_703
{
    protected float field_17867 = 0.1f;

    protected class_3940(class_638 world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    @Override
    public class_703 method_3087(float scale)
    {
        this.field_17867 *= scale;
        return this;
    }

    protected abstract float method_18133();

    protected abstract float method_18134();

    protected abstract float method_18135();

    protected abstract float method_18136();
}
