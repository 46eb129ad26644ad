// Stand-in for Minecraft 1.21.1's ParticleTypes (intermediary class_2398): the rain splash and the
// smoke that the rain tick spawns.
package net.minecraft;

public class class_2398
{
    public static final class_2400 RAIN = class_2378.method_10230(class_7923.field_41180, class_2960.parse("rain"), new class_2400());
    public static final class_2400 SMOKE = class_2378.method_10230(class_7923.field_41180, class_2960.parse("smoke"), new class_2400());
}
