// Stand-in for Minecraft 1.21.1's WorldRenderer (intermediary class_761): the sky (dome, moon,
// stars), the rain splashes of each tick, and the frame's world render: sky, particles, then
// Fabric's WorldRenderEvents.LAST. Written from what the mod's mixins target, in that order.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_761
{
    private static final class_2960 field_4098 = class_2960.method_60655("minecraft", "textures/environment/moon_phases.png");

    private final class_310 field_4088;
    private int field_4073;
    private final class_291 skyBuffer = new class_291("sky");
    private final class_291 starsBuffer = new class_291("stars");

    public class_761(class_310 client)
    {
        this.field_4088 = client;
        class_287 sky = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1592);
        sky.method_22912(-384.0f, 16.0f, -384.0f).method_22912(384.0f, 16.0f, -384.0f).method_22912(384.0f, 16.0f, 384.0f).method_22912(-384.0f, 16.0f, 384.0f);
        skyBuffer.upload(sky.method_60800());
        this.method_3293();
    }

    public void tick()
    {
        this.field_4073++;
    }

    private void method_3293()
    {
        starsBuffer.upload(this.method_3255(class_289.method_1348()));
    }

    /** Plain stars: random directions on a sphere of radius 100, one small square each. */
    private class_9801 method_3255(class_289 tessellator)
    {
        class_5819 random = class_5819.method_43049(10842L);
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1592);
        for (int i = 0; i < 1500; i++)
        {
            Vector3f direction = new Vector3f(random.method_43057() * 2.0f - 1.0f, random.method_43057() * 2.0f - 1.0f, random.method_43057() * 2.0f - 1.0f);
            float size = 0.15f + random.method_43057() * 0.1f;
            if (direction.lengthSquared() <= 0.01f || direction.lengthSquared() >= 1.0f)
            {
                continue;
            }
            Vector3f center = direction.normalize(100.0f);
            Vector3f side = new Vector3f(center).cross(Math.abs(center.y) > 99.0f ? new Vector3f(1, 0, 0) : new Vector3f(0, 1, 0)).normalize(size);
            Vector3f up = new Vector3f(center).cross(side).normalize(size);
            for (int corner = 0; corner < 4; corner++)
            {
                float a = (corner & 2) - 1;
                float b = (corner + 1 & 2) - 1;
                builder.method_22912(center.x + side.x * a + up.x * b, center.y + side.y * a + up.y * b, center.z + side.z * a + up.z * b);
            }
        }
        return builder.method_60800();
    }

    public void method_3257(Matrix4f modelView, Matrix4f projection, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback)
    {
        class_286.phase = "sky";
        class_638 world = this.field_4088.field_1687;
        float clearSky = 1.0f - world.method_8430(tickDelta);

        RenderSystem.setShader(class_757::method_34539);
        RenderSystem.setShaderColor(0.45f * world.daylight(tickDelta), 0.65f * world.daylight(tickDelta), world.daylight(tickDelta), 1.0f);
        this.skyBuffer.method_34427(modelView, projection, RenderSystem.getShader());

        // The moon: one cell of the 4x2 phase texture, opposite the sun.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, clearSky);
        RenderSystem.setShader(() -> class_757.POSITION_TEX);
        RenderSystem.setShaderTexture(0, field_4098);
        int phase = world.method_30273();
        float u0 = (phase % 4) / 4.0f;
        float v0 = (phase / 4 % 2) / 2.0f;
        // Unlike the game, no sun is drawn before the moon, and the moon quad is not rotated by
        // the time of day, so it keeps one place whatever the time.
        class_287 moon = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1585);
        moon.method_22912(-20.0f, -100.0f, 20.0f).method_22913(u0 + 0.25f, v0 + 0.5f);
        moon.method_22912(20.0f, -100.0f, 20.0f).method_22913(u0, v0 + 0.5f);
        moon.method_22912(20.0f, -100.0f, -20.0f).method_22913(u0, v0);
        moon.method_22912(-20.0f, -100.0f, -20.0f).method_22913(u0 + 0.25f, v0);
        class_286.method_43433(moon.method_60800());

        float starBrightness = world.starBrightness(tickDelta) * clearSky;
        if (starBrightness > 0.0f)
        {
            RenderSystem.setShaderColor(starBrightness, starBrightness, starBrightness, starBrightness);
            class_758.method_23792();
            this.starsBuffer.method_34427(modelView, projection, class_757.method_34539());
            fogCallback.run();
        }
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        class_286.phase = "after sky";
    }

    /** Rain splashes on the surface around the camera, each tick while it rains. */
    public void method_22713(class_4184 camera)
    {
        // Unlike the game's version of this method, this one plays no rain sound.
        float rain = this.field_4088.field_1687.method_8430(1.0f) / (class_310.method_1517() ? 1.0f : 2.0f);
        if (rain <= 0.0f)
        {
            return;
        }
        class_5819 random = class_5819.method_43049(this.field_4073 * 312987231L);
        class_638 world = this.field_4088.field_1687;
        class_2338 cameraPos = class_2338.method_49638(camera.method_19326());
        int tries = (int) (100.0f * rain * rain) / (this.field_4088.field_1690.method_42475().method_41753() == class_4066.field_18198 ? 2 : 1);
        for (int i = 0; i < tries; i++)
        {
            class_2338 top = world.method_8598(class_2902.class_2903.field_13197, cameraPos.method_10069(random.method_43048(21) - 10, 0, random.method_43048(21) - 10));
            if (top.method_10264() <= world.method_31607() || Math.abs(top.method_10264() - cameraPos.method_10264()) > 10
                    || world.method_23753(top).comp_349().method_48162(top) != class_1959.class_1963.field_9382)
            {
                continue;
            }
            class_2338 below = top.method_10074();
            double x = random.method_43058();
            double z = random.method_43058();
            class_2680 blockState = world.method_8320(below);
            class_3610 fluidState = world.method_8316(below);
            // Only a lit campfire gives smoke here, while the game also picks smoke for lava and
            // magma blocks.
            class_2394 particle = class_3922.method_23896(blockState) ? class_2398.SMOKE : class_2398.RAIN;
            // The height uses only the fluid surface and not the block's collision top as the game
            // does, so a splash on a solid block sits at the block's base.
            this.field_4088.field_1687.method_8406(particle, below.method_10263() + x, below.method_10264() + fluidState.method_15763(world, below), below.method_10260() + z, 0.0, 0.0, 0.0);
        }
    }

    public void method_22710(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmap, Matrix4f modelView, Matrix4f projection)
    {
        // Only the sky, particles and the LAST event run, while the game also draws terrain,
        // entities and more. The game also works out thick fog and a real fog callback instead of
        // passing false and a no-op.
        this.method_3257(modelView, projection, tickCounter.method_60636(), camera, false, () -> {});
        class_286.phase = "particles";
        this.field_4088.field_1713.render(camera, tickCounter.method_60636());
        class_286.phase = "last";
        class_4587 matrices = new class_4587();
        matrices.method_34425(modelView);
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext()
        {
            @Override
            public class_4587 matrixStack()
            {
                return matrices;
            }

            @Override
            public class_9779 tickCounter()
            {
                return tickCounter;
            }
        });
    }
}
