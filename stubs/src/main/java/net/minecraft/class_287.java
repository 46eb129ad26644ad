// Stand-in for Minecraft 1.21.1's BufferBuilder (intermediary class_287): collects the vertices
// that the recording renderer prints instead of sending them to a GPU.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588
{
    /** One vertex; colour defaults to white and UV to none. */
    public static class Vertex
    {
        public float x, y, z, red = 1, green = 1, blue = 1, alpha = 1, u = Float.NaN, v = Float.NaN;
        public int light;
    }

    private final class_293 format;
    private final List<Vertex> vertices = new ArrayList<>();

    public class_287(class_293 format)
    {
        this.format = format;
    }

    private Vertex last()
    {
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public class_4588 method_22912(float x, float y, float z)
    {
        Vertex vertex = new Vertex();
        vertex.x = x;
        vertex.y = y;
        vertex.z = z;
        vertices.add(vertex);
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha)
    {
        Vertex vertex = last();
        vertex.red = red;
        vertex.green = green;
        vertex.blue = blue;
        vertex.alpha = alpha;
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v)
    {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public class_4588 method_60803(int light)
    {
        last().light = light;
        return this;
    }

    public class_9801 method_60800()
    {
        return new class_9801(format, List.copyOf(vertices));
    }
}
