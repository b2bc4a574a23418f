// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): main 36 (slot 0 selected), armor 4 (slot 0 the feet), off hand 1.

package net.minecraft;

import java.util.List;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = new class_2371<>(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = new class_2371<>(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = new class_2371<>(1, class_1799.field_8037);
    public int field_7545;

    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1799 method_7372(int slot) {
        return field_7548.get(slot);
    }

    public void method_7381() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) {
                    stack.method_7909().method_7888(stack, player.method_37908(), player, i, field_7545 == i);
                }
            }
        }
    }

    /** Onto a stack of the same item with no NBT, else into the first empty main slot; false when there is no room. */
    public boolean method_7394(class_1799 stack) {
        // Merges with no cap at the max stack size; the game fills a stack only up to it and
        // leaves the rest.
        for (class_1799 held : field_7547) {
            if (!held.method_7960() && held.method_31574(stack.method_7909()) && !held.method_7985() && !stack.method_7985()) {
                held.increment(stack.method_7947());
                return true;
            }
        }
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
