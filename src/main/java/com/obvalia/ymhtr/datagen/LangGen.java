/*
 * Produces the language entries for the mod's config screen during data generation:
 * generateTranslations adds one key/value pair for the screen title and for each option label,
 * tooltip or section heading, and the inherited FabricLanguageProvider writes the collected pairs
 * out as a language file. Every option key is built from the shared root, the literal segments
 * option and config, and an option name. The constructor forwards the output and registry lookup
 * future to the superclass, and YMHTRDataGenerator creates instances through a constructor
 * reference.
 */
package com.obvalia.ymhtr.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

/**
 * Adds no state beyond the shared key prefix; every entry is a hard-coded key and value string.
 */
public class LangGen extends FabricLanguageProvider {
    /**
     * Common prefix of every key; for example root + ".title" yields
     * text.autoconfig.ymhtr_config.title. Changing it renames every generated key at once.
     */
    private static final String root = "text.autoconfig.ymhtr_config";
    /**
     * Kept protected, which still admits the LangGen::new reference in YMHTRDataGenerator because
     * both classes share a package. The future is passed through unchanged; the entries below
     * never read registry data.
     */
    protected LangGen(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    /**
     * Receives the resolved registry lookup but ignores it and only calls translationBuilder.add
     * with fixed strings. Keys follow root.option.config.<name>, and the same name with
     * .@PrefixText appended carries a section heading, with .@Tooltip appended carries hover text.
     */
    @Override
    public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder) {
        translationBuilder.add(root+".title", "You Must Have The Rain Config");
        //rainbow
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "rainbow_Duration" +".@PrefixText", "§e§lRainbow Settings");
        // Worked key: root + ".option.config.rainbow_Duration" gives
        // text.autoconfig.ymhtr_config.option.config.rainbow_Duration, and the tooltip on the next
        // line is that same string with .@Tooltip appended. Case is part of the key, so
        // rainbow_duration would be a different entry.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "rainbow_Duration", "Rainbow Duration");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "rainbow_Duration" +".@Tooltip", "Determines for how long the rainbow lasts for.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "pride_Rainbow_Chance", "Pride Flag Rainbow Chance");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "pride_Rainbow_Chance" +".@Tooltip", "Determines how frequent pride flag rainbows are during pride month.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "always_Allow_Pride_Rainbows", "Pride Rainbows All Year Round");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "always_Allow_Pride_Rainbows" +".@Tooltip", "If enabled, pride flag rainbows can appear anytime, not just in June.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "rainbow_Transparency", "Rainbow Transparency");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "rainbow_Transparency" +".@Tooltip", "Determines how transparent a rainbow is.");
        // Rain and thunderstorm chances are two separate options, each with its own label and
        // tooltip entry.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "chance_Rain", "Rain Rainbow Chance");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "chance_Rain" +".@Tooltip", "Probability of a rainbow appearing after rain.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "chance_Thunderstorm", "Thunderstorm Rainbow Chance");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "chance_Thunderstorm" +".@Tooltip", "Probability of a rainbow spawning after a thunderstorm.");
        // enable_Moonbows is the last rainbow option; the next heading key starts a new group.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Moonbows", "Enable Moonbows");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Moonbows" +".@Tooltip", "Enables rainbows during nighttime on a full moon.");
        //lunar eclipse
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_LunarEclipse" +".@PrefixText", "§e§lLunar Eclipse Settings");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_LunarEclipse", "Allow Lunar Eclipses");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_LunarEclipse" +".@Tooltip", "Enables lunar eclipses in the world.");
        // The starting and ending timer options get only a label entry, with no .@Tooltip key.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lunarEclipse_Starting_Timer", "Eclipse Starting Time");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lunarEclipse_Ending_Timer", "Eclipse Ending Time");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lunarEclipse_Chance", "Lunar Eclipse Probability");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lunarEclipse_Chance" + ".@Tooltip", "Determines the chances of a lunar eclipse when it's a full moon.");
        //light Pillar stuff
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_lightPillars" +".@PrefixText", "§e§lLight Pillar Settings");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_lightPillars", "Enable Light Pillars");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_lightPillars" +".@Tooltip", "Enables light pillars to appear in the world after sunsets during snow.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lightPillar_alpha", "Light Pillar Transparency");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lightPillar_alpha" + ".@Tooltip", "Controls a light pillar's transparency value.");
        // The base count and the extra count are two separate options, each with its own tooltip.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lightPillar_Pillar_count", "Light Pillar Count");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lightPillar_Pillar_count" + ".@Tooltip", "Determines the no. of light pillars to be rendered over the horizon.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lightPillar_Pillar_count_Extra", "Extra Light Pillar count");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "lightPillar_Pillar_count_Extra" + ".@Tooltip", "Determines the no. of extra light pillars to be rendered over the horizon.");
        //aurora
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Auroras" +".@PrefixText", "§e§lAurora Settings");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Auroras", "Enable Auroras");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Auroras" + ".@Tooltip", "Enables auroras to appear in the world in cold biomes at night.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Secondary_Biomes", "Enable Auroras in secondary biomes");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_Secondary_Biomes" + ".@Tooltip", "Chances of auroras to appear in cold biomes other than snowy biomes.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Blending_Radius", "Aurora Blending Radius");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Blending_Radius" + ".@Tooltip", "Area for blending alpha values between biome borders for auroras.");
        // aurora_Staring_Time is used exactly as written; it and aurora_Ending_Time have labels
        // only.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Staring_Time", "Aurora starting time");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ending_Time", "Aurora ending time");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Alpha", "Aurora transparency");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Alpha" + ".@Tooltip", "Controls transparency of an aurora.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Pillar_Width", "Aurora Pillar Width");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Pillar_Width" + ".@Tooltip", "Controls width of pillars that make up the aurora.");
        // These four pillar height and lower-alpha options carry labels only, unlike the ribbon
        // options after them.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Pillar_baseHeight", "Base aurora Height");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Pillar_Random_Additional_Height", "Additional height to aurora pillars");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Pillar_Lower_Pillar_Height", "Lower aurora pillar height");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Pillar_Lower_Alpha", "Lower aurora pillar transparency");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Length", "Aurora ribbon length");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Length" + ".@Tooltip", "Controls the length of an aurora segment.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Base", "Ribbon amount");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Base" + ".@Tooltip", "No. of ribbons created.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Extra", "Ribbon amount extra");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Extra" + ".@Tooltip", "No. of ribbons additional ribbons that can be created.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Pillar_Density", "Aurora pillar density");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "aurora_Ribbon_Pillar_Density" + ".@Tooltip", "Controls the density of pillars inside a ribbon.");
        //star stuff
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "total_Stars" +".@PrefixText", "§e§lStar Renderer Settings");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "total_Stars", "Stars in the sky");
        // The tooltip text names 3000 as the vanilla star count, giving a reference point for this
        // value.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "total_Stars" + ".@Tooltip", "Controls the density of stars to be rendered in the sky (Vanilla default value is 3000).");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "allocate_Stars_For_Galaxy", "Galaxy star allocation");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "allocate_Stars_For_Galaxy" + ".@Tooltip", "Allocations a set percentage of all the stars into a galaxy arm in the sky.");
        // The three star size options have labels only.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "giant_Star_Size", "Giant Star size");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "normal_Star_Size", "Normal Star size");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "dwarf_Star_Size", "Dwarf Star size");
        //shooting star stuff
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_ShootingStars" +".@PrefixText", "§e§lShooting Star Settings");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_ShootingStars", "Enable shooting stars");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_ShootingStars" + ".@Tooltip", "Enables shooting stars and meteor showers to randomly spawn and appear in the world.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "normal_shooting_star_chance", "Shooting star chance");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "normal_shooting_star_chance" + ".@Tooltip", "Controls the chances of shooting star spawning.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "shower_Chance", "Meteor shower chance");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "shower_Chance" + ".@Tooltip", "Controls the chances of a meteor shower happening at night.");
        // Shower duration is split into a base timer and an additional extent option; these two
        // label values end with a period, unlike the other labels.
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "shower_Timer_Lower", "Meteor shower default timer.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "shower_Timer_Lower" + ".@Tooltip", "For how long a meteor shower can last for.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "shower_Timer_Maximum_Extent", "Meteor shower additional timer.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "shower_Timer_Maximum_Extent" + ".@Tooltip", "The extent of for how long a meteor shower can last for in addition to default timer.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "star_thickness", "Shooting Star Thickness");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "star_thickness" + ".@Tooltip", "Controls the thickness of a shooting star.");
        //ripple particles
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_ripples" +".@PrefixText", "§e§lRipple Particle Settings");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_ripples", "Enable water ripples");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "enable_ripples" + ".@Tooltip", "Enables water ripple particles on water when it's raining.");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "ripple_Chance", "Ripple frequency");
        translationBuilder.add(root+"."+"option"+"."+ "config" + "."+ "ripple_Chance" + ".@Tooltip", "Controls for frequently a ripple particle is created.");
    }
}
