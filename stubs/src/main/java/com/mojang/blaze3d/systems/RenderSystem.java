// Stand-in for Minecraft 1.21.1's RenderSystem: keeps the shader, shader colour and texture that
// the recording renderer prints with each draw. Blend, depth and cull switches have no GPU here.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem
{
    private static class_5944 shader;
    private static final float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};
    private static class_2960 shaderTexture;

    public static void setShader(Supplier<class_5944> program)
    {
        shader = program.get();
    }

    public static class_5944 getShader()
    {
        return shader;
    }

    public static void setShaderColor(float r, float g, float b, float a)
    {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static float[] getShaderColor()
    {
        return shaderColor;
    }

    public static void setShaderTexture(int unit, class_2960 texture)
    {
        // The unit is ignored, so any call replaces the one texture; Minecraft keeps a texture per
        // unit.
        shaderTexture = texture;
    }

    public static class_2960 getShaderTexture()
    {
        return shaderTexture;
    }

    /**
     * Empty in this stub; Minecraft changes the OpenGL state.
     */
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthMask(boolean mask) {}
    public static void enableCull() {}
    public static void disableCull() {}
}
