// Stand-in for Cloth Config's @ConfigEntry annotations: how a config field shows on the settings screen.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ConfigEntry
{
    /** The screen category (tab) of the field and of what it lists. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Category
    {
        String value();
    }

    public static class Gui
    {
        /** A heading above the option, from the key option + ".@PrefixText". */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface PrefixText
        {
        }

        /** Hover text of the option, from the key option + ".@Tooltip". */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface Tooltip
        {
        }

        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface NoTooltip
        {
        }

        /** The object's own fields are listed directly, in place of the field. */
        @Retention(RetentionPolicy.RUNTIME)
        @Target(ElementType.FIELD)
        public @interface TransitiveObject
        {
        }
    }
}
