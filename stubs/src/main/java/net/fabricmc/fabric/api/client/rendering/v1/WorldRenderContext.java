// Stand-in for Fabric API's WorldRenderContext: the frame's matrices and tick counter.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4587;
import net.minecraft.class_9779;

public interface WorldRenderContext
{
    class_4587 matrixStack();

    class_9779 tickCounter();
}
