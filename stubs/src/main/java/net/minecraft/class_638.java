// Stand-in for Minecraft 1.21.1's ClientWorld (intermediary class_638): adds particles to the
// client's particle manager.
package net.minecraft;

public class class_638 extends class_1937
{
    private final class_310 client;

    public class_638(class_310 client)
    {
        this.client = client;
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        client.field_1713.addParticle(particle, x, y, z, velocityX, velocityY, velocityZ);
    }
}
