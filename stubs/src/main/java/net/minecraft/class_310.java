// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310): the stand-in client
// with its world, renderers, particles and options; a client tick and a frame.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310
{
    private static class_310 instance;

    public class_638 field_1687;
    public final class_746 field_1724 = new class_746();
    public final class_315 field_1690 = new class_315();
    public class_757 field_1773;
    public class_761 field_1769;
    public class_702 field_1713;
    public class_437 screen;

    public class_310()
    {
        instance = this;
        this.field_1687 = new class_638(this);
        this.field_1773 = new class_757(this);
        this.field_1769 = new class_761(this);
        this.field_1713 = new class_702(this.field_1687);
    }

    public static class_310 method_1551()
    {
        return instance;
    }

    public boolean method_1493()
    {
        return false;
    }

    /** Fancy graphics or better: the stand-in always renders fancy. */
    public static boolean method_1517()
    {
        return true;
    }

    public void tick()
    {
        this.field_1687.tickTime();
        this.field_1769.tick();
        this.field_1769.method_22713(this.field_1773.method_19418());
        this.field_1713.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void frame(float tickDelta)
    {
        this.field_1773.render(tickDelta);
    }
}
