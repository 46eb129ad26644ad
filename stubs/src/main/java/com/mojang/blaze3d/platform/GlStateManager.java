// Stand-in for Minecraft 1.21.1's GlStateManager: only the blend factors the mod names.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
    /** Source blend factor. */
    public enum class_4535 { SRC_ALPHA }

    /** Destination blend factor. */
    public enum class_4534 { ONE, ONE_MINUS_SRC_ALPHA }
}
