// Stand-in for Minecraft's DataProvider (class_2405) as the Fabric datagen providers use it: writes its files.
package net.fabricmc.fabric.impl.datagen;

import java.io.IOException;

public interface DataProvider
{
    void run() throws IOException;
}
