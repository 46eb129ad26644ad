// Stand-in for Minecraft 1.21.1's GameRenderer (intermediary class_757): its shader programs, the
// camera, the current post effect, and a frame: lightmap, world, then the post effect.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757
{
    public static final class_5944 POSITION = new class_5944("position");
    public static final class_5944 POSITION_COLOR = new class_5944("position_color");
    public static final class_5944 POSITION_TEX = new class_5944("position_tex");
    public static final class_5944 PARTICLE = new class_5944("particle");

    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_765 lightmap;
    private class_279 postProcessor;

    public class_757(class_310 client)
    {
        this.client = client;
        this.lightmap = new class_765(client);
    }

    public static class_5944 method_34539()
    {
        return POSITION;
    }

    public static class_5944 method_34540()
    {
        return POSITION_COLOR;
    }

    public class_4184 method_19418()
    {
        return camera;
    }

    public class_279 method_3183()
    {
        return postProcessor;
    }

    public void method_3168(class_2960 id)
    {
        try
        {
            postProcessor = new class_279(id);
            System.out.println("post effect loaded " + id);
        }
        catch (Exception e)
        {
            postProcessor = null;
            System.out.println("post effect failed to load " + id + ": " + e);
        }
    }

    /**
     * Unlike the game's GameRenderer, this does not close the old post processor; it only drops
     * the reference and prints.
     */
    public void method_3207()
    {
        if (postProcessor != null)
        {
            System.out.println("post effect removed");
        }
        postProcessor = null;
    }

    public void render(float tickDelta)
    {
        class_286.phase = "frame";
        lightmap.method_3313(tickDelta);
        // This uses a fixed 70-degree field of view and a 16:9 aspect, unlike the game, which
        // reads the field of view option and the window size.
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), 16.0f / 9.0f, 0.05f, 1024.0f);
        client.field_1769.method_22710(() -> tickDelta, false, camera, this, lightmap, new Matrix4f(), projection);
        if (postProcessor != null)
        {
            class_286.phase = "post";
            postProcessor.render(tickDelta);
        }
    }
}
