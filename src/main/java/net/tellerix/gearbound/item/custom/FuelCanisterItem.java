/*
 * Keeps a fuel amount between 0 and 512 in the stack's "fuel" tag. GrapplingHookItem and
 * HandDrillItem use the static helpers here to draw fuel from a canister they find in the player's
 * inventory. Using the canister on a block while the other hand holds one of the two accepted fuel
 * items moves those items into it, one fuel unit per item. The tooltip shows the current level.
 */
package net.tellerix.gearbound.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class FuelCanisterItem extends class_1792 {
    public static final String NBT_FUEL = "fuel";
    public static final int MAX_FUEL = 512;

    public FuelCanisterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // ---------- helpers de NBT ----------
    public static int getFuel(class_1799 stack) {
        // A stack without any tag data reads as 0, so a fresh canister starts empty.
        return stack.method_7985() ? stack.method_7969().method_10550(NBT_FUEL) : 0;
    }
    public static void setFuel(class_1799 stack, int fuel) {
        // Every write is clamped into 0..512, so callers may pass sums that overshoot or go
        // negative; addFuel relies on this to stop at MAX_FUEL.
        stack.method_7948().method_10569(NBT_FUEL, Math.max(0, Math.min(fuel, MAX_FUEL)));
    }
    public static boolean consumeFuel(class_1799 stack, int amount) {
        int current = getFuel(stack);
        // Nothing is drawn unless the whole amount is present: with 3 stored and 5 requested it
        // returns false and leaves 3.
        if (current >= amount) { setFuel(stack, current - amount); return true; }
        return false;
    }
    public static boolean hasFuel(class_1799 stack, int amount) {
        return getFuel(stack) >= amount;
    }
    public static void addFuel(class_1799 stack, int amount) {
        int current = getFuel(stack);
        setFuel(stack, current + amount);
    }
    // --------------------------------------

    // Recargar: click derecho con combustible en la otra mano
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        if (player == null) return super.method_7884(context);

        class_1799 thisStack = context.method_8041();
        // Picks the hand opposite the one used: field_5808 maps to field_5810, and any other hand
        // maps to field_5808.
        class_1799 otherHand = player.method_5998(context.method_20287() == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);

        // Si tiene combustible en la otra mano: intentar recargar
        if (isFuelItem(otherHand)) {
            int current = getFuel(thisStack);
            int toAdd = otherHand.method_7947();
            // One item equals one fuel unit. With 500 stored and 20 items, newFuel is 512 and
            // consumed is 12, so only 12 items leave the other hand.
            int newFuel = Math.min(current + toAdd, MAX_FUEL);
            int consumed = newFuel - current;

            // A full canister gives consumed 0, so the call falls through to the default behaviour
            // and reports no refuel.
            if (consumed > 0) {
                setFuel(thisStack, newFuel);

                // consumir combustible si no es creativo
                if (!player.method_7337()) {
                    // Creative players keep their items, but the canister is still filled.
                    otherHand.method_7934(consumed);
                }

                player.method_7353(
                        class_2561.method_43469("item.gearbound.fuel_canister.refueled", newFuel, MAX_FUEL)
                                .method_27692(class_124.field_1060),
                        true
                );
                return class_1269.field_5812;
            }
        }
        return super.method_7884(context);
    }

    private boolean isFuelItem(class_1799 stack) {
        return stack.method_7909() == class_1802.field_8713 || stack.method_7909() == class_1802.field_8665;
    }

    // Tooltip informativo
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 flag) {
        int fuel = getFuel(stack);
        tooltip.add(class_2561.method_43469("item.gearbound.fuel_canister.tooltip", fuel, MAX_FUEL)
                .method_27692(class_124.field_1065));
    }
}
