/*
 * Data generation entrypoint: one pack is created and given two providers, a BiomeTagGen built
 * with class_7924.field_41236 and the lookup future, and LangGen through its constructor
 * reference.
 */
package com.obvalia.ymhtr.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7924;

public class YMHTRDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider((output, providerCompletableFuture) -> new BiomeTagGen(output, class_7924.field_41236,providerCompletableFuture));
		pack.addProvider(LangGen::new);
	}
}
