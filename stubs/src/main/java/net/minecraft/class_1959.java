// Stand-in for Minecraft 1.21.1's Biome (intermediary class_1959): a biome of the stand-in flat
// world, known by its id. It snows in snowy and frozen biomes, nothing falls in dry ones and it
// rains everywhere else.
package net.minecraft;

public class class_1959
{
    public enum class_1963
    {
        field_9384, // none
        field_9382, // rain
        field_9383  // snow
    }

    private final class_2960 id;

    public class_1959(class_2960 id)
    {
        this.id = id;
    }

    public class_1963 method_48162(class_2338 pos)
    {
        String path = id.path();
        if (path.matches(".*(snowy|frozen|ice|jagged|grove).*"))
        {
            return class_1963.field_9383;
        }
        return path.matches(".*(desert|badlands|savanna).*") ? class_1963.field_9384 : class_1963.field_9382;
    }

    /** Oceans and rivers have water at the surface of the flat world. */
    public boolean isWater()
    {
        return id.path().matches(".*(ocean|river).*");
    }

    @Override
    public String toString()
    {
        return id.toString();
    }
}
