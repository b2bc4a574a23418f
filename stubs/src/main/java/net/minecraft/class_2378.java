// Stand-in for Minecraft 1.20.1's Registry (class_2378): entries by id, in the order they were registered.

package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((SimpleRegistry<V>) registry).add(id, entry);
        return entry;
    }

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);
}
