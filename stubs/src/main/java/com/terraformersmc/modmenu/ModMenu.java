// Stand-in for ModMenu's mod list config button: opens a mod's settings screen through its "modmenu" entry point.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;

public class ModMenu
{
    /** The screen of the first "modmenu" entry point whose factory gives one, or null. */
    public static class_437 openConfigScreen(class_437 parent)
    {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class))
        {
            class_437 screen = api.getModConfigScreenFactory().create(parent);
            if (screen != null)
            {
                return screen;
            }
        }
        return null;
    }
}
