// Stand-in for Registrate's ItemEntry, as Create uses it: a registered item.

package com.tterrag.registrate.util.entry;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public class ItemEntry<T extends class_1792> implements class_1935 {
    private final T item;

    public ItemEntry(T item) {
        this.item = item;
    }

    public T get() {
        return item;
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }
}
