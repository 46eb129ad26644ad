// Stand-in for Minecraft 1.21.1's ParticleManager (intermediary class_702): the factories of the
// game's and the mods' particle types (mods' through Fabric's ParticleFactoryRegistry, each with
// the sprites of its definition assets/<ns>/particles/<id>.json), the live particles, their ticks
// and their drawing through the recording renderer.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/**
 * Unlike Minecraft, a new particle joins the live list at once rather than on the next tick, no
 * sheet has a particle cap, and a type with no factory throws instead of giving no particle.
 */
public class class_702
{
    private record Live(class_2960 type, class_703 particle) {}

    private record Sprites(List<class_1058> sprites) implements FabricSpriteProvider
    {
        @Override
        public class_1058 method_18138(int age, int maxAge)
        {
            return sprites.get(age * (sprites.size() - 1) / maxAge);
        }
    }

    private final class_638 world;
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final List<Live> particles = new ArrayList<>();
    private final Map<String, Integer> added = new TreeMap<>();

    public class_702(class_638 world)
    {
        this.world = world;
        // Rain and smoke get bare particles that draw nothing and die after their default age,
        // unlike Minecraft's own particles for these types.
        class_707<class_2400> plain = (type, level, x, y, z, vx, vy, vz) -> new class_703(level, x, y, z);
        factories.put(class_2398.RAIN, plain);
        factories.put(class_2398.SMOKE, plain);
        ParticleFactoryRegistry.getInstance().forEach((type, pending) ->
                factories.put(type, pending.create(loadSprites(class_7923.field_41180.getId(type)))));
    }

    private static Sprites loadSprites(class_2960 id)
    {
        try
        {
            List<class_1058> sprites = new ArrayList<>();
            for (JsonElement texture : class_279.readJson("assets/" + id.namespace() + "/particles/" + id.path() + ".json").getAsJsonArray("textures"))
            {
                class_2960 textureId = class_2960.parse(texture.getAsString());
                String file = "assets/" + textureId.namespace() + "/textures/particle/" + textureId.path() + ".png";
                if (Thread.currentThread().getContextClassLoader().getResource(file) == null)
                {
                    throw new IllegalStateException("Missing particle texture " + file + " for " + id);
                }
                // Each sprite spans the whole 0..1 UV range rather than its own region of a
                // texture atlas.
                sprites.add(new class_1058(textureId, 0.0f, 1.0f, 0.0f, 1.0f));
            }
            return new Sprites(sprites);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException("Missing particle definition for " + id, e);
        }
    }

    @SuppressWarnings("unchecked")
    public void addParticle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz)
    {
        class_707<class_2394> factory = (class_707<class_2394>) factories.get(effect.method_10295());
        if (factory == null)
        {
            throw new IllegalStateException("No particle factory for " + effect);
        }
        class_703 particle = factory.method_3090(effect, world, x, y, z, vx, vy, vz);
        if (particle != null)
        {
            class_2960 type = class_7923.field_41180.getId(effect.method_10295());
            particles.add(new Live(type, particle));
            added.merge(type.toString(), 1, Integer::sum);
        }
    }

    public void tick()
    {
        for (Iterator<Live> it = particles.iterator(); it.hasNext(); )
        {
            class_703 particle = it.next().particle();
            particle.method_3070();
            if (!particle.method_3086())
            {
                it.remove();
            }
        }
    }

    /** The particles added since the last call, by type. */
    public Map<String, Integer> takeAdded()
    {
        Map<String, Integer> result = new TreeMap<>(added);
        added.clear();
        return result;
    }

    public void render(class_4184 camera, float tickDelta)
    {
        Map<String, Integer> alive = new TreeMap<>();
        Map<class_3999, List<class_703>> sheets = new LinkedHashMap<>();
        for (Live live : particles)
        {
            alive.merge(live.type().toString(), 1, Integer::sum);
            if (live.particle().method_18122() != class_3999.NO_RENDER)
            {
                sheets.computeIfAbsent(live.particle().method_18122(), sheet -> new ArrayList<>()).add(live.particle());
            }
        }
        System.out.println("particles alive " + alive);
        // Sheets are drawn in the order first seen, each with the particle shader, where Minecraft
        // uses a fixed sheet order and each sheet's own setup.
        for (Map.Entry<class_3999, List<class_703>> sheet : sheets.entrySet())
        {
            RenderSystem.setShader(() -> class_757.PARTICLE);
            class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1584);
            for (class_703 particle : sheet.getValue())
            {
                particle.method_3074(builder, camera, tickDelta);
            }
            class_286.record("sheet=" + sheet.getKey().name(), builder.method_60800(), RenderSystem.getShader());
        }
    }
}
