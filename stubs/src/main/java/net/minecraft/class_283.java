// Stand-in for Minecraft 1.21.1's PostEffectPass (intermediary class_283): one pass of a post
// effect; rendering it prints its program and uniform values.
package net.minecraft;

public class class_283
{
    private final class_280 field_1540;

    public class_283(class_280 program)
    {
        this.field_1540 = program;
    }

    public void method_1293(float tickDelta)
    {
        System.out.println("post pass " + field_1540.method_35763() + " " + field_1540.uniforms().values());
    }
}
