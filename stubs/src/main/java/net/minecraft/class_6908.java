// Stand-in for Minecraft 1.21.1's BiomeTags (intermediary class_6908): the two hot-biome tags the
// mod reads. Their biome lists are the stand-in's data files under data/minecraft/tags.
package net.minecraft;

public class class_6908
{
    public static final class_6862<class_1959> field_36513 = class_6862.method_40092(class_7924.field_41236, class_2960.parse("is_badlands"));
    public static final class_6862<class_1959> field_36520 = class_6862.method_40092(class_7924.field_41236, class_2960.parse("is_desert"));
}
