package net.tellerix.gearbound.util;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.tellerix.gearbound.item.custom.FuelCanisterItem;

public class ModFuelHelper {
    public static boolean tryConsumeFuel(class_1657 player, int cost) {
        // Scans the player's main inventory for a canister that can cover the cost
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof FuelCanisterItem) {
                // Each canister is asked for the whole cost on its own; the first success ends the
                // scan.
                if (FuelCanisterItem.consumeFuel(stack, cost)) return true;
            }
        }
        // Also reached when no canister exists.
        return false;
    }
}
