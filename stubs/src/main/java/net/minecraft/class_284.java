// Stand-in for Minecraft 1.21.1's GlUniform (intermediary class_284): a named float uniform.
package net.minecraft;

public class class_284
{
    private final String name;
    private float value;

    public class_284(String name, float value)
    {
        this.name = name;
        this.value = value;
    }

    public void method_1251(float value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return String.format(java.util.Locale.ROOT, "%s=%.4f", name, value);
    }
}
