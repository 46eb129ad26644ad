// Stand-in for Minecraft 1.21.1's VertexFormat (intermediary class_293), with its DrawMode.
package net.minecraft;

public record class_293(String name)
{
    public enum class_5596
    {
        field_27382
    }
}
