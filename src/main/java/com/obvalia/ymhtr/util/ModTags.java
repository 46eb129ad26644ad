/*
 * Declares two tag keys in the ymhtr namespace, built once at class load against the same registry
 * key and differing only in path, for other code to match entries against.
 */
package com.obvalia.ymhtr.util;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static final class_6862<class_1959> VALID_FOR_AURORAS =
            class_6862.method_40092(class_7924.field_41236, class_2960.method_60655("ymhtr", "valid_for_auroras"));
    public static final class_6862<class_1959> VALID_FOR_AURORAS_SECONDARY =
            class_6862.method_40092(class_7924.field_41236, class_2960.method_60655("ymhtr", "valid_for_auroras_secondary"));
}
