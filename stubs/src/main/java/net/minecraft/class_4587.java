// Stand-in for Minecraft 1.21.1's MatrixStack (intermediary class_4587), with its Entry.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Entries carry only a position matrix, while Minecraft's also keep a normal matrix that rotations
 * update.
 */
public class class_4587
{
    public static class class_4665
    {
        private final Matrix4f position;

        class_4665(Matrix4f position)
        {
            this.position = position;
        }

        public Matrix4f method_23761()
        {
            return position;
        }
    }

    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587()
    {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903()
    {
        stack.push(new class_4665(new Matrix4f(stack.peek().position)));
    }

    public void method_22909()
    {
        stack.pop();
    }

    public class_4665 method_23760()
    {
        return stack.peek();
    }

    public void method_34425(Matrix4f matrix)
    {
        stack.peek().position.mul(matrix);
    }

    public void method_22907(Quaternionf rotation)
    {
        stack.peek().position.rotate(rotation);
    }
}
