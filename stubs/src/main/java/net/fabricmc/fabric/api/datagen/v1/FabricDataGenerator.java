// Stand-in for Fabric API's FabricDataGenerator: collects the providers of a mod's packs and runs them.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.impl.datagen.DataProvider;
import net.minecraft.class_7225;

public class FabricDataGenerator
{
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture)
    {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    public Pack createPack()
    {
        return new Pack();
    }

    /** Runs every provider, in the order they were added. */
    public void run() throws IOException
    {
        for (DataProvider provider : providers)
        {
            provider.run();
        }
    }

    public class Pack
    {
        /**
         * Fabric API also accepts a factory taking only the output; this stub has just the
         * registry-dependent kind.
         */
        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory)
        {
            T provider = factory.create(output, registriesFuture);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider>
        {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
