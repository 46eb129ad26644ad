/*
 * Client entry point that hooks the mod's weather and sky effects into Fabric's client events. Six
 * classes get a callback at the end of every client tick, and three of them also draw during the
 * last world-render stage. Custom particles are registered alongside. A save listener on the
 * config then rebuilds the star geometry through a mixin invoker, so edited values show without
 * reloading the world.
 */
package com.obvalia.ymhtr;

import com.obvalia.ymhtr.config.ModConfig;
import com.obvalia.ymhtr.content.managers.AuroraManager;
import com.obvalia.ymhtr.content.managers.LightPillarManager;
import com.obvalia.ymhtr.content.managers.RainbowManager;
import com.obvalia.ymhtr.content.managers.ShootingStarManager;
import com.obvalia.ymhtr.content.managers.shaders.HeatDistortionRenderer;
import com.obvalia.ymhtr.content.managers.shaders.HeatwaveForHotBiomes;
import com.obvalia.ymhtr.content.particles.ModParticles;
import com.obvalia.ymhtr.mixin.LevelRendererInvoker;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_310;
import net.minecraft.class_761;

public class YMHTRClient implements ClientModInitializer
{
    @SuppressWarnings("resource")
    @Override
    public void onInitializeClient()
    {
        // Fabric runs END_CLIENT_TICK listeners in registration order, so these six update in the
        // order listed on every tick.
        ClientTickEvents.END_CLIENT_TICK.register(RainbowManager::tickManager);
        ClientTickEvents.END_CLIENT_TICK.register(LightPillarManager::tickManager);
        ClientTickEvents.END_CLIENT_TICK.register(AuroraManager::tickManager);
        ClientTickEvents.END_CLIENT_TICK.register(HeatwaveForHotBiomes::tickManager);
        ClientTickEvents.END_CLIENT_TICK.register(HeatDistortionRenderer::tickManager);
        ClientTickEvents.END_CLIENT_TICK.register(ShootingStarManager::tickManager);

        // LAST fires after the rest of the world has been drawn, and these three run in the order
        // listed: rainbow, then auroras, then shooting stars.
        WorldRenderEvents.LAST.register(RainbowManager::rainbowRenderer);
        WorldRenderEvents.LAST.register(AuroraManager::renderAuroras);
        WorldRenderEvents.LAST.register(ShootingStarManager::renderShootingStars);

        ModParticles.registerParticles();

        // Rebuild the star buffer after the config is saved while a world is loaded
        AutoConfig.getConfigHolder(ModConfig.class).registerSaveListener((manager, config) ->
        {
            // When field_1687 is null, the rebuild is skipped entirely and nothing but the saved
            // file changes.
            if (class_310.method_1551().field_1687 != null)
            {
                // This cast only works because LevelRendererInvoker is mixed into class_761;
                // without that mixin, saving throws ClassCastException here.
                class_761 renderer = class_310.method_1551().field_1769;
                ((LevelRendererInvoker) renderer).invokeCreateStars();
            }
            return null;
        });
    }
}
