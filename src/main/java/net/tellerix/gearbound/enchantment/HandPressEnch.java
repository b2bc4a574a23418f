/*
 * Enchantment accepted only on stacks whose item is a HandPressItem; rarity, target and slots are
 * supplied by the caller, and the remaining overrides return fixed values.
 */
package net.tellerix.gearbound.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.tellerix.gearbound.item.custom.HandPressItem;

public class HandPressEnch extends class_1887 {


    public HandPressEnch(class_1887.class_1888 rarity, class_1886 target, class_1304... slotTypes) {
        super(rarity, target, slotTypes);
    }
    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof HandPressItem;
    }

    /**
     * Not an override; it repeats the method_8192 item check, so either name gives the same
     * answer.
     */
    public boolean isAcceptableItem(class_1799 stack) {
        return method_8192(stack);
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public boolean method_25949() {
        return true;
    }

    @Override
    public boolean method_25950() {
        return false;
    }
}
