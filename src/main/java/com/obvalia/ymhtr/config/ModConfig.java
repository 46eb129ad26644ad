/*
 * Declares the user-tunable settings for rainbows, the lunar eclipse, light pillars, auroras,
 * stars, shooting stars and ripples as one AutoConfig object saved under the name ymhtr_config and
 * edited through AutoConfig's generated screen. All values sit in the nested MainConfig, which the
 * single outer field flattens into one category, and other code reads them through get().
 */
package com.obvalia.ymhtr.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "ymhtr_config")
public class ModConfig implements ConfigData
{
    /**
     * Field names double as the JSON keys and as the basis of the GUI's translation keys, so
     * renaming one resets the saved value to its default on the next load and detaches its label;
     * PrefixText marks the first entry of each section so that a heading is drawn above it, while
     * NoTooltip entries show only a label.
     */
    public static class MainConfig
    {
        // Rainbows
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public int rainbow_Duration = 5;
        @ConfigEntry.Gui.Tooltip()
        public float pride_Rainbow_Chance = 0.45f;
        @ConfigEntry.Gui.Tooltip()
        public boolean always_Allow_Pride_Rainbows = false;
        @ConfigEntry.Gui.Tooltip()
        public float rainbow_Transparency = .75f;
        @ConfigEntry.Gui.Tooltip()
        public float chance_Rain = .22f;
        @ConfigEntry.Gui.Tooltip()
        public float chance_Thunderstorm = .66f;
        @ConfigEntry.Gui.Tooltip()
        public boolean enable_Moonbows = true;

        // Lunar Eclipse
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public boolean enable_LunarEclipse = true;
        @ConfigEntry.Gui.NoTooltip()
        public int lunarEclipse_Starting_Timer = 13000;
        @ConfigEntry.Gui.NoTooltip()
        public int lunarEclipse_Ending_Timer = 23000;
        @ConfigEntry.Gui.Tooltip()
        public float lunarEclipse_Chance = 0.5f;

        // Light Pillars
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public boolean enable_lightPillars = true;
        @ConfigEntry.Gui.Tooltip()
        public float lightPillar_alpha = .55f;
        @ConfigEntry.Gui.Tooltip()
        public int lightPillar_Pillar_count = 100;
        @ConfigEntry.Gui.Tooltip()
        public int lightPillar_Pillar_count_Extra = 100;

        // Auroras
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public boolean enable_Auroras = true;
        @ConfigEntry.Gui.Tooltip()
        public float enable_Secondary_Biomes = .05f;
        @ConfigEntry.Gui.Tooltip()
        public int aurora_Blending_Radius = 32;
        // Time for Auroras to start and end
        @ConfigEntry.Gui.NoTooltip()
        public long aurora_Staring_Time = 12500;
        @ConfigEntry.Gui.NoTooltip()
        public long aurora_Ending_Time = 22782;

        @ConfigEntry.Gui.Tooltip()
        public float aurora_Alpha = .8f;

        @ConfigEntry.Gui.Tooltip()
        public float aurora_Pillar_Width = 10f;
        @ConfigEntry.Gui.NoTooltip()
        public float aurora_Pillar_baseHeight = 60f;
        @ConfigEntry.Gui.NoTooltip()
        public float aurora_Pillar_Random_Additional_Height = 80f;
        @ConfigEntry.Gui.NoTooltip()
        public float aurora_Pillar_Lower_Pillar_Height = 35f;
        @ConfigEntry.Gui.NoTooltip()
        public float aurora_Pillar_Lower_Alpha = .4f;

        @ConfigEntry.Gui.Tooltip()
        public int aurora_Ribbon_Length = 600;
        @ConfigEntry.Gui.Tooltip()
        public int aurora_Ribbon_Base = 5;
        @ConfigEntry.Gui.Tooltip()
        public int aurora_Ribbon_Extra = 3;
        @ConfigEntry.Gui.Tooltip()
        public int aurora_Ribbon_Pillar_Density = 115;

        // Stars
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public int total_Stars = 8000;
        @ConfigEntry.Gui.Tooltip()
        public float allocate_Stars_For_Galaxy = 0.6f;
        @ConfigEntry.Gui.NoTooltip()
        public float giant_Star_Size = 0.3f;
        @ConfigEntry.Gui.NoTooltip()
        public float normal_Star_Size = 0.15f;
        @ConfigEntry.Gui.NoTooltip()
        public float dwarf_Star_Size = 0.05f;

        // Shooting Stars
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public boolean enable_ShootingStars = true;
        @ConfigEntry.Gui.Tooltip()
        public float normal_shooting_star_chance = 0.03f;
        @ConfigEntry.Gui.Tooltip()
        public float shower_Chance = 0.005f;
        @ConfigEntry.Gui.Tooltip()
        public int shower_Timer_Lower = 600;
        @ConfigEntry.Gui.Tooltip()
        public int shower_Timer_Maximum_Extent = 1200;
        @ConfigEntry.Gui.Tooltip()
        public double star_thickness = 0.055;

        // Ripples
        @ConfigEntry.Gui.PrefixText
        @ConfigEntry.Gui.Tooltip()
        public boolean enable_ripples = true;
        @ConfigEntry.Gui.Tooltip()
        public float ripple_Chance = 0.2f;

    }

    /**
     * Category puts every MainConfig entry into one GUI tab keyed rainbow, and TransitiveObject
     * lists the nested object's fields directly in that tab instead of as a collapsible sub-entry;
     * the JSON file still nests them under the key config.
     */
    @ConfigEntry.Category("rainbow")
    @ConfigEntry.Gui.TransitiveObject()
    public MainConfig config = new MainConfig();

    /**
     * Returns whatever instance the holder keeps right now, and a load replaces that instance, so
     * callers that need current values should call this each time rather than keep the result; it
     * only works after YMHTRMain has registered the class.
     */
    public static ModConfig get()
    {
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }
}
