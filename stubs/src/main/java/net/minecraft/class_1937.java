// Stand-in for Minecraft 1.21.1's World (intermediary class_1937): a flat world of one biome, its
// surface at y 63 (water there in ocean and river biomes), whose day time, moon phase and weather
// the stand-in client's commands set.
package net.minecraft;

public class class_1937
{
    public static final int SURFACE = 63;
    private static final float[] MOON_SIZES = {1.0f, 0.75f, 0.5f, 0.25f, 0.0f, 0.25f, 0.5f, 0.75f};

    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5294 effects = new class_5294();
    private long timeOfDay;
    private long time;
    private int moonPhase;
    private boolean raining;
    private boolean thundering;
    private class_6880<class_1959> biome;

    public class_1937()
    {
        setBiome("plains");
    }

    public void setTimeOfDay(long timeOfDay)
    {
        this.timeOfDay = timeOfDay;
    }

    public void setMoonPhase(int moonPhase)
    {
        this.moonPhase = moonPhase;
    }

    /** clear, rain or thunder; thunder comes with rain. */
    public void setWeather(String weather)
    {
        this.raining = !weather.equals("clear");
        this.thundering = weather.equals("thunder");
    }

    public void setBiome(String name)
    {
        class_2960 id = class_2960.parse(name);
        this.biome = new class_6880.Reference<>(id, new class_1959(id));
    }

    public void tickTime()
    {
        time++;
        timeOfDay++;
    }

    public long method_8532()
    {
        return timeOfDay;
    }

    public long method_8510()
    {
        return time;
    }

    public int method_30273()
    {
        return moonPhase;
    }

    public float method_30272()
    {
        return MOON_SIZES[moonPhase];
    }

    public boolean method_8419()
    {
        return raining;
    }

    public boolean method_8546()
    {
        return thundering;
    }

    public float method_8430(float tickDelta)
    {
        return raining ? 1.0f : 0.0f;
    }

    /** The sun's angle as a share of a turn, from the day time alone: 0 at noon, 0.5 at midnight. */
    public float method_30274(float tickDelta)
    {
        double angle = timeOfDay / 24000.0 - 0.25;
        return (float) (angle - Math.floor(angle));
    }

    /** 1 at noon, 0 through the night. */
    public float daylight(float tickDelta)
    {
        return class_3532.method_15363((float) Math.cos(method_30274(tickDelta) * Math.PI * 2.0) * 2.0f + 0.5f, 0.0f, 1.0f);
    }

    /** 0 by day, up to 0.5 at midnight. */
    public float starBrightness(float tickDelta)
    {
        float dark = class_3532.method_15363(0.25f - (float) Math.cos(method_30274(tickDelta) * Math.PI * 2.0) * 2.0f, 0.0f, 1.0f);
        return dark * dark * 0.5f;
    }

    public class_5294 method_28103()
    {
        return effects;
    }

    public class_6880<class_1959> method_23753(class_2338 pos)
    {
        return biome;
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos)
    {
        return new class_2338(pos.method_10263(), SURFACE + 1, pos.method_10260());
    }

    public int method_31607()
    {
        return -64;
    }

    public class_2680 method_8320(class_2338 pos)
    {
        String block = pos.method_10264() > SURFACE ? "air" : pos.method_10264() < SURFACE ? "stone" : biome.comp_349().isWater() ? "water" : "grass_block";
        return new class_2680(class_2960.parse(block));
    }

    public class_3610 method_8316(class_2338 pos)
    {
        boolean water = pos.method_10264() == SURFACE && biome.comp_349().isWater();
        return water ? new class_3610(class_3612.field_15910, 8.0f / 9.0f) : new class_3610(class_3612.field_15906, 0.0f);
    }
}
