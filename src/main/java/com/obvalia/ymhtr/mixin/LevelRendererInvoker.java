/*
 * Lets other code call class_761's method_3293 directly through a Mixin-generated invoker method.
 */
package com.obvalia.ymhtr.mixin;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_761.class)
public interface LevelRendererInvoker {
    @Invoker("method_3293")
    void invokeCreateStars();
}
