// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): named numbers and flags.

package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> entries = new HashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10549(String key, double value) {
        entries.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public double method_10574(String key) {
        return entries.get(key) instanceof Number n ? n.doubleValue() : 0.0;
    }

    public boolean method_10577(String key) {
        // Only a true stored by method_10556 counts here; Minecraft stores flags as bytes, so any
        // non-zero number reads true.
        return Boolean.TRUE.equals(entries.get(key));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 nbt && nbt.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
