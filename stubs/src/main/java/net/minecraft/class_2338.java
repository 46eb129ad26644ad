// Stand-in for Minecraft 1.21.1's BlockPos (intermediary class_2338), with its Mutable form.
package net.minecraft;

public class class_2338
{
    protected int x, y, z;

    public class_2338(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49638(class_243 position)
    {
        return new class_2338((int) Math.floor(position.field_1352), (int) Math.floor(position.field_1351), (int) Math.floor(position.field_1350));
    }

    public int method_10263()
    {
        return x;
    }

    public int method_10264()
    {
        return y;
    }

    public int method_10260()
    {
        return z;
    }

    public class_2338 method_10069(int dx, int dy, int dz)
    {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074()
    {
        return new class_2338(x, y - 1, z);
    }

    public static class class_2339 extends class_2338
    {
        public class_2339()
        {
            super(0, 0, 0);
        }

        public class_2339 method_25504(class_2338 base, int dx, int dy, int dz)
        {
            this.x = base.x + dx;
            this.y = base.y + dy;
            this.z = base.z + dz;
            return this;
        }
    }
}
