// Stand-in for Minecraft 1.21.1's VertexFormats (intermediary class_290).
package net.minecraft;

/**
 * Vertex formats here are bare names, with no vertex elements.
 */
public class class_290
{
    public static final class_293 field_1592 = new class_293("position");
    public static final class_293 field_1576 = new class_293("position_color");
    public static final class_293 field_1585 = new class_293("position_texture");
    public static final class_293 field_1584 = new class_293("particle");
}
