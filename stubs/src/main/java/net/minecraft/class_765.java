// Stand-in for Minecraft 1.21.1's LightmapTextureManager (intermediary class_765): fills the 16x16
// lightmap (column: block light, row: sky light) from the daylight, then uploads it.
package net.minecraft;

public class class_765
{
    private final class_1011 field_4133 = new class_1011(16, 16);
    private final class_1043 field_4138 = new class_1043(field_4133);
    private final class_310 client;

    public class_765(class_310 client)
    {
        this.client = client;
    }

    public void method_3313(float tickDelta)
    {
        float daylight = client.field_1687.daylight(tickDelta);
        for (int sky = 0; sky < 16; sky++)
        {
            for (int block = 0; block < 16; block++)
            {
                float skyLight = sky / 15.0f * (0.2f + 0.8f * daylight);
                float blockLight = block / 15.0f;
                int red = (int) (255 * Math.max(skyLight, blockLight));
                int green = (int) (255 * Math.max(skyLight, blockLight * 0.85f));
                int blue = (int) (255 * Math.max(skyLight, blockLight * 0.7f));
                field_4133.method_4305(block, sky, 0xFF000000 | blue << 16 | green << 8 | red);
            }
        }
        this.field_4138.method_4524();
    }
}
