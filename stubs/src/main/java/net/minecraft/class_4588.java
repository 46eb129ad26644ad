// Stand-in for Minecraft 1.21.1's VertexConsumer (intermediary class_4588).
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Only position, colour, UV and light can be set here.
 */
public interface class_4588
{
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_22913(float u, float v);

    class_4588 method_60803(int light);

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z)
    {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(position.x, position.y, position.z);
    }
}
