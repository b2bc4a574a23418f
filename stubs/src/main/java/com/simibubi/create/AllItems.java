// Stand-in for Create's AllItems: the brass ingot, registered as create:brass_ingot.

package com.simibubi.create;

import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AllItems {
    public static final ItemEntry<class_1792> BRASS_INGOT = new ItemEntry<>(class_2378.method_10230(class_7923.field_41178,
            new class_2960("create", "brass_ingot"), new class_1792(new class_1792.class_1793())));
}
