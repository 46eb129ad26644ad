// Stand-in for Minecraft 1.21.1's ParticleTextureSheet (intermediary class_3999): how a group of
// particles is drawn; NO_RENDER particles are not drawn.
package net.minecraft;

public record class_3999(String name)
{
    public static final class_3999 field_17829 = new class_3999("translucent");
    public static final class_3999 NO_RENDER = new class_3999("no_render");
}
