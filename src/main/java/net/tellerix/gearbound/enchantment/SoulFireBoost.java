/*
 * Enchantment that mirrors BlazeBoostEnchantment: the same BlazeThrowerItem check, the same fixed
 * target class_1886.field_9073, the same constant overrides and a method_8183 of 1.
 */
package net.tellerix.gearbound.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.tellerix.gearbound.item.custom.BlazeThrowerItem;

public class SoulFireBoost extends class_1887 {


    /**
     * Only weight and slots are passed in; the target is fixed in the super call.
     */
    public SoulFireBoost( class_1887.class_1888 weight, class_1304... slotTypes) {
        super(weight, class_1886.field_9073, slotTypes);
    }

    @Override
    public int method_8183() {
        return 1;
    }

    public boolean isAcceptableItem(class_1799 stack) {
        return method_8192(stack);
    }

    @Override
    public boolean method_8193() {
        return false;
    }

    @Override
    public boolean method_25950() {
        return false;
    }

    @Override
    public boolean method_8195() {
        return false;
    }

    @Override
    public boolean method_25949() {
        return true;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof BlazeThrowerItem;
    }
}
