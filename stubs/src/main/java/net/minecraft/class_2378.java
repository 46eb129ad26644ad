// Stand-in for Minecraft 1.21.1's Registry (intermediary class_2378): entries by id, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T>
{
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry)
    {
        registry.entries.put(id, entry);
        return entry;
    }

    public class_2960 getId(T entry)
    {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
