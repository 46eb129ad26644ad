// Stand-in for Minecraft 1.21.1's BufferRenderer (intermediary class_286), and the recorder of the
// stand-in renderer: each draw prints one line with where in the frame it happened, the shader,
// the vertex count, the shader colour, the range of the vertex colours, alpha and UVs, and the
// mean vertex position.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

public class class_286
{
    /** Where in the frame the next draws happen; set by the stand-in renderer. */
    public static String phase = "frame";

    public static void method_43433(class_9801 buffer)
    {
        record("immediate", buffer, RenderSystem.getShader());
    }

    static void record(String what, class_9801 buffer, class_5944 shader)
    {
        float[] c = RenderSystem.getShaderColor();
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "draw %s %s shader=%s format=%s vertices=%d shaderColor=(%.3f,%.3f,%.3f,%.3f)",
                phase, what, shader == null ? "none" : shader.name(), buffer.format().name(), buffer.vertices().size(), c[0], c[1], c[2], c[3]));
        if (RenderSystem.getShaderTexture() != null && shader != null && shader.name().contains("tex"))
        {
            line.append(" texture=").append(RenderSystem.getShaderTexture());
        }
        if (!buffer.vertices().isEmpty())
        {
            line.append(range(" red", buffer, v -> v.red)).append(range(" green", buffer, v -> v.green))
                    .append(range(" blue", buffer, v -> v.blue)).append(range(" alpha", buffer, v -> v.alpha));
            if (!Float.isNaN(buffer.vertices().get(0).u))
            {
                line.append(range(" u", buffer, v -> v.u)).append(range(" v", buffer, v -> v.v));
            }
            line.append(String.format(Locale.ROOT, " center=(%.2f,%.2f,%.2f)", mean(buffer, v -> v.x), mean(buffer, v -> v.y), mean(buffer, v -> v.z)));
        }
        System.out.println(line);
    }

    private static double mean(class_9801 buffer, java.util.function.ToDoubleFunction<class_287.Vertex> value)
    {
        return buffer.vertices().stream().mapToDouble(value).average().orElse(0);
    }

    private static String range(String name, class_9801 buffer, java.util.function.ToDoubleFunction<class_287.Vertex> value)
    {
        double min = buffer.vertices().stream().mapToDouble(value).min().orElse(0);
        double max = buffer.vertices().stream().mapToDouble(value).max().orElse(0);
        return String.format(Locale.ROOT, "%s=%.3f..%.3f", name, min, max);
    }
}
