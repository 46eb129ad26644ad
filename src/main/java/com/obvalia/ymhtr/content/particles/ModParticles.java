/*
 * Registers the ripple particle type under the ymhtr namespace and binds its client factory when
 * the class is initialised.
 */
package com.obvalia.ymhtr.content.particles;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {

    /**
     * Registration runs in this static initialiser, so the class must be loaded before the
     * particle is used.
     */
    public static final class_2400 RIPPLE_PARTICLE = registerParticles("ripples", RippleParticle.Factory::new);

    public static class_2400 registerParticles(String id, ParticleFactoryRegistry.PendingParticleFactory<class_2400> constructor){
        class_2400 entry = FabricParticleTypes.simple();
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("ymhtr", id), entry);

        ParticleFactoryRegistry.getInstance().register(entry, constructor);

        return entry;
    }

    /**
     * Calling this loads the class and thereby runs the static registration above.
     */
    public static void registerParticles(){
        //Required to Do Nothing
    }


}
