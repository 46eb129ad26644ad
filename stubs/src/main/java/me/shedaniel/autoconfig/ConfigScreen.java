// Stand-in for the settings screen AutoConfig builds with Cloth Config: the config's options as text lines.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.minecraft.class_1074;
import net.minecraft.class_437;

class ConfigScreen<T extends ConfigData> extends class_437
{
    /**
     * One option: the fields that lead to it from the config object (the last is the option's own
     * field), its translation key, its category and its annotations.
     */
    private record Option(List<Field> path, String key, String category, boolean prefix, boolean tooltip)
    {
        Field field()
        {
            return path.get(path.size() - 1);
        }

        Object owner(Object config) throws IllegalAccessException
        {
            for (Field field : path.subList(0, path.size() - 1))
            {
                config = field.get(config);
            }
            return config;
        }
    }

    private final ConfigHolder<T> holder;
    private final String root;
    private final List<Option> options = new ArrayList<>();
    /** Values typed in but not saved yet. */
    private final Map<Option, Object> edits = new LinkedHashMap<>();

    ConfigScreen(ConfigHolder<T> holder, Class<T> configClass)
    {
        super(text("text.autoconfig." + holder.getDefinition().name() + ".title"));
        this.holder = holder;
        this.root = "text.autoconfig." + holder.getDefinition().name();
        addOptions(configClass, List.of(), "", "default");
    }

    private void addOptions(Class<?> type, List<Field> parents, String keyPrefix, String category)
    {
        for (Field field : type.getDeclaredFields())
        {
            if (Modifier.isStatic(field.getModifiers()))
            {
                continue;
            }
            ConfigEntry.Category fieldCategory = field.getAnnotation(ConfigEntry.Category.class);
            String optionCategory = fieldCategory != null ? fieldCategory.value() : category;
            List<Field> path = new ArrayList<>(parents);
            path.add(field);
            if (field.isAnnotationPresent(ConfigEntry.Gui.TransitiveObject.class))
            {
                addOptions(field.getType(), path, keyPrefix + field.getName() + ".", optionCategory);
            }
            else
            {
                options.add(new Option(path, root + ".option." + keyPrefix + field.getName(), optionCategory,
                        field.isAnnotationPresent(ConfigEntry.Gui.PrefixText.class),
                        field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class)));
            }
        }
    }

    /** The translation of key without its formatting codes, or the key when there is none. */
    private static String text(String key)
    {
        return class_1074.method_4662(key).replaceAll("§.", "");
    }

    /**
     * The title; "[category]" when the category changes; "# heading" for a PrefixText; then one
     * line per option: "  label (field) = value", " (unsaved)" after a value set but not saved,
     * and " | tooltip" for a Tooltip option.
     */
    @Override
    public List<String> lines()
    {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        String category = null;
        for (Option option : options)
        {
            if (!option.category().equals(category))
            {
                category = option.category();
                lines.add("[" + text(root + ".category." + category) + "]");
            }
            if (option.prefix())
            {
                lines.add("# " + text(option.key() + ".@PrefixText"));
            }
            String value = edits.containsKey(option) ? edits.get(option) + " (unsaved)" : String.valueOf(get(option));
            String line = "  " + text(option.key()) + " (" + option.field().getName() + ") = " + value;
            lines.add(option.tooltip() ? line + " | " + text(option.key() + ".@Tooltip") : line);
        }
        return lines;
    }

    private Object get(Option option)
    {
        try
        {
            return option.field().get(option.owner(holder.getConfig()));
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** Holds the value for the option with that field name; false for no such option or a bad value. */
    @Override
    public boolean set(String name, String value)
    {
        for (Option option : options)
        {
            if (option.field().getName().equals(name))
            {
                Object parsed = parse(option.field().getType(), value.trim());
                if (parsed == null)
                {
                    return false;
                }
                edits.put(option, parsed);
                return true;
            }
        }
        return false;
    }

    private static Object parse(Class<?> type, String value)
    {
        try
        {
            if (type == int.class)
            {
                return Integer.parseInt(value);
            }
            if (type == long.class)
            {
                return Long.parseLong(value);
            }
            if (type == float.class)
            {
                return Float.parseFloat(value);
            }
            if (type == double.class)
            {
                return Double.parseDouble(value);
            }
            if (type == boolean.class && (value.equals("true") || value.equals("false")))
            {
                return Boolean.parseBoolean(value);
            }
        }
        catch (NumberFormatException e)
        {
            return null;
        }
        return null;
    }

    /** Writes the held values into the config object, then saves it through the holder. */
    @Override
    public void save()
    {
        try
        {
            for (Map.Entry<Option, Object> edit : edits.entrySet())
            {
                edit.getKey().field().set(edit.getKey().owner(holder.getConfig()), edit.getValue());
            }
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
        edits.clear();
        holder.save();
    }
}
