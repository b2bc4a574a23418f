// Stand-in for Minecraft 1.20.1's Registries (class_7923): the item, enchantment and item group registries.

package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new SimpleRegistry<>();
    public static final class_2378<class_1887> field_41176 = new SimpleRegistry<>();
    public static final class_2378<class_1761> field_44687 = new SimpleRegistry<>();
}

final class SimpleRegistry<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    void add(class_2960 id, T entry) {
        byId.put(id, entry);
        ids.put(entry, id);
    }

    @Override
    public class_2960 method_10221(T value) {
        // An unregistered value gives null; Minecraft's defaulted item registry gives its default
        // id instead.
        return ids.get(value);
    }

    @Override
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
