/*
 * Common entry point that registers ModConfig with AutoConfig as a Gson-backed JSON file; Fabric
 * runs main initializers before client ones, so this registration exists before YMHTRClient looks
 * up the holder.
 */
package com.obvalia.ymhtr;

import com.obvalia.ymhtr.config.ModConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YMHTRMain implements ModInitializer
{
	public static final String MOD_ID = "ymhtr";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize()
    {
        AutoConfig.register(ModConfig.class, GsonConfigSerializer::new);
    }
}
