// Stand-in for Minecraft 1.21.1's GameOptions (intermediary class_315): the particles option.
package net.minecraft;

public class class_315
{
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.field_18197);

    public class_7172<class_4066> method_42475()
    {
        return particles;
    }
}
