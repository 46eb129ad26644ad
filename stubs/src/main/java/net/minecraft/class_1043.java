// Stand-in for Minecraft 1.21.1's NativeImageBackedTexture (intermediary class_1043): uploading
// the lightmap prints its pixel at full sky light and no block light.
package net.minecraft;

public class class_1043
{
    private final class_1011 image;

    public class_1043(class_1011 image)
    {
        this.image = image;
    }

    public void method_4524()
    {
        int color = image.method_4315(0, 15);
        System.out.printf("lightmap sky=15 block=0 rgb=(%d,%d,%d)%n", color & 0xff, color >> 8 & 0xff, color >> 16 & 0xff);
    }
}
