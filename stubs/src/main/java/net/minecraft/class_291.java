// Stand-in for Minecraft 1.21.1's VertexBuffer (intermediary class_291): keeps an uploaded buffer
// and records it on each draw.
package net.minecraft;

import org.joml.Matrix4f;

public class class_291
{
    private final String name;
    private class_9801 uploaded;

    public class_291(String name)
    {
        this.name = name;
    }

    public void upload(class_9801 buffer)
    {
        this.uploaded = buffer;
    }

    public void method_34427(Matrix4f modelView, Matrix4f projection, class_5944 program)
    {
        class_286.record("buffer=" + name, uploaded, program);
    }
}
