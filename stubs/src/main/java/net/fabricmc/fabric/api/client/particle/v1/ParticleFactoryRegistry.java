// Stand-in for Fabric API's ParticleFactoryRegistry: particle factories waiting for their sprites;
// the particle manager creates them when the client starts.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry
{
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new LinkedHashMap<>();

    public static ParticleFactoryRegistry getInstance()
    {
        return INSTANCE;
    }

    /**
     * Fabric API also has an overload taking a ready ParticleFactory.
     */
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory)
    {
        pending.put(type, factory);
    }

    /**
     * Not in Fabric API; added for this stub.
     */
    public void forEach(BiConsumer<class_2396<?>, PendingParticleFactory<?>> action)
    {
        pending.forEach(action);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394>
    {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
