// Stand-in for ModMenu's ModMenuApi: the "modmenu" entry point type, which gives a mod's settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi
{
    /** The default gives no screen: the mod has no settings button. */
    default ConfigScreenFactory<?> getModConfigScreenFactory()
    {
        return parent -> null;
    }
}
