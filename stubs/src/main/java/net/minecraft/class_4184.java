// Stand-in for Minecraft 1.21.1's Camera (intermediary class_4184): at the player's eyes.
package net.minecraft;

public class class_4184
{
    private class_243 pos = new class_243(0.5, 65.62, 0.5);

    public class_243 method_19326()
    {
        return pos;
    }
}
