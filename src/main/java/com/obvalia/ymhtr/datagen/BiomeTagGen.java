package com.obvalia.ymhtr.datagen;

import java.util.concurrent.CompletableFuture;

import com.obvalia.ymhtr.util.ModTags;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

/**
 * Builds the aurora biome tags during data generation. Snowy and icy biomes go in the primary tag,
 * where auroras can always appear; the other cold biomes go in the secondary tag, which the
 * enable_Secondary_Biomes chance allows on some days only.
 */
public class BiomeTagGen extends FabricTagProvider<class_1959> {
    public BiomeTagGen(FabricDataOutput output, class_5321<? extends class_2378<class_1959>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registryKey, registriesFuture);
    }

    @Override
    protected void configure(class_7225.class_7874 wrapperLookup) {
        getOrCreateTagBuilder(ModTags.VALID_FOR_AURORAS).add(
                vanilla("snowy_plains"), vanilla("ice_spikes"), vanilla("snowy_taiga"), vanilla("snowy_beach"),
                vanilla("snowy_slopes"), vanilla("frozen_river"), vanilla("frozen_ocean"), vanilla("deep_frozen_ocean"),
                vanilla("frozen_peaks"), vanilla("jagged_peaks"), vanilla("grove"));
        getOrCreateTagBuilder(ModTags.VALID_FOR_AURORAS_SECONDARY).add(
                vanilla("taiga"), vanilla("old_growth_pine_taiga"), vanilla("old_growth_spruce_taiga"),
                vanilla("windswept_hills"), vanilla("windswept_gravelly_hills"), vanilla("windswept_forest"),
                vanilla("stony_shore"), vanilla("cold_ocean"), vanilla("deep_cold_ocean"));
    }

    private static class_2960 vanilla(String path) {
        return class_2960.method_60655("minecraft", path);
    }
}
