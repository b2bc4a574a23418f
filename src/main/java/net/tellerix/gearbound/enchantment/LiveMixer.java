/*
 * Enchantment accepted only on stacks whose item is a GrapplingHookItem; weight, target and slots
 * come from the caller, and the remaining overrides return fixed values.
 */
package net.tellerix.gearbound.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.tellerix.gearbound.item.custom.GrapplingHookItem;

public class LiveMixer extends class_1887 {

    public LiveMixer(class_1887.class_1888 weight, class_1886 target, class_1304... slotTypes) {
        super(weight, target, slotTypes);
    }

    public boolean isAcceptableItem(class_1799 stack) {
        return method_8192(stack);
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        return stack.method_7909() instanceof GrapplingHookItem;
    }

    @Override
    public boolean method_25949() {
        return true;
    }

    @Override
    public boolean method_25950() {
        return false;
    }

    @Override
    public int method_8183() {
        return 1;
    }
}
