/*
 * Runs a mining drill whose fuel and water levels are kept in the stack's "fuel" and "water" tags;
 * both must be above zero for blocks to break. Tanks are filled from fuel or water items in the
 * other hand, through a right-click on a block or a sneaking main-hand use. Once a tank reads 0,
 * it is refilled instead from the first FuelCanisterItem or WaterCanisterItem in the inventory.
 * method_7885 gates mining. onBlockStartBreak breaks either a 3x3 square on the hit face or, with
 * FOCUSED_DRILL while sneaking, a single block, and spends one fuel and one water per call.
 * method_7865 sets the speed from enchantment levels.
 */
package net.tellerix.gearbound.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.tellerix.gearbound.enchantment.ModEnch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HandDrillItem extends class_1792 {
    private static final String NBT_FUEL = "fuel";
    private static final String NBT_WATER = "water";
    /**
     * Both caps are applied by the filling paths through Math.min; setFuel and setWater themselves
     * only floor at zero.
     */
    private static final int MAX_FUEL = 256;
    private static final int MAX_WATER = 256;

    public HandDrillItem(class_1792.class_1793 settings) {
        super(settings);
    }

    private boolean isFuel(class_1799 stack) {
        return stack.method_7909() == class_1802.field_8713 || stack.method_7909() == class_1802.field_8665;
    }
    private boolean isWater(class_1799 stack) {
        // Water refills accept only field_8705 items, and method_7836 counts each one as 64 water.
        return stack.method_7909() == class_1802.field_8705;
    }

    @Nullable
    private class_1799 findFuelCanister(class_1657 player) {
        // Scans only the field_7547 list and returns the first canister found even when it is
        // empty; the caller then does nothing if that canister holds 0, without checking later
        // canisters.
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof FuelCanisterItem) {
                return stack;
            }
        }
        return null;
    }

    @Nullable
    private class_1799 findWaterCanister(class_1657 player) {
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof WaterCanisterItem) {
                return stack;
            }
        }
        return null;
    }

    private void autoRefuelFromCanister(class_1799 drillStack, class_1657 player) {
        // Only a drill at exactly 0 draws from a canister, so a drill with 1 fuel keeps mining on
        // that unit before any refill happens.
        if (getFuel(drillStack) != 0) return;
        class_1799 canister = findFuelCanister(player);
        if (canister != null) {
            int available = FuelCanisterItem.getFuel(canister);
            if (available > 0) {
                int needed = MAX_FUEL - getFuel(drillStack);
                // With a full 512 canister, needed is 256, so 256 moves into the drill and 256
                // stays in the canister.
                int taken = Math.min(available, needed);
                setFuel(drillStack, getFuel(drillStack) + taken);
                FuelCanisterItem.setFuel(canister, available - taken);
                if (player.method_37908().field_9236) {
                    player.method_7353(class_2561.method_43469("item.gearbound.hand_drill.auto_refuel", taken), true);
                }
            }
        }
    }

    private void autoRefillWater(class_1799 drillStack, class_1657 player) {
        // Same transfer as for fuel, using the first WaterCanisterItem found and its getWater and
        // setWater helpers.
        if (getWater(drillStack) != 0) return;
        class_1799 canister = findWaterCanister(player);
        if (canister != null) {
            int available = WaterCanisterItem.getWater(canister);
            if (available > 0) {
                int needed = MAX_WATER - getWater(drillStack);
                int taken = Math.min(available, needed);
                setWater(drillStack, getWater(drillStack) + taken);
                WaterCanisterItem.setWater(canister, available - taken);
                if (player.method_37908().field_9236) {
                    player.method_7353(class_2561.method_43469("item.gearbound.hand_drill.auto_refill_water", taken), true);
                }
            }
        }
    }

    /**
     * Only allow mining while the drill has fuel and water and the off hand is empty.
     */
    @Override
    public boolean method_7885(class_2680 state, class_1937 level, class_2338 pos, class_1657 player) {
        class_1799 mainHand = player.method_6047();
        // The checks apply only while the main hand holds a drill; for any other player this
        // method allows mining.
        if (mainHand.method_7909() instanceof HandDrillItem) {
            // Auto-refuel/refill from canister if out
            autoRefuelFromCanister(mainHand, player);
            // Refills run before the checks, so a drill that has just reached 0 can keep mining on
            // the same call if a canister has stock.
            autoRefillWater(mainHand, player);
            int fuel = getFuel(mainHand);
            int water = getWater(mainHand);
            // Both tanks must be above 0; a single empty tank is enough to refuse the break.
            if (fuel <= 0 || water <= 0) {
                // Send fuel/water error message on the client
                if (player.method_37908().field_9236) {
                    player.method_7353(class_2561.method_43471("item.gearbound.hand_drill.no_fuel_or_water"), true);
                }
                return false; // nothing breaks if no fuel or water
            }
            // Block mining while something is held in the off hand
            if (!player.method_6079().method_7960()) {
                // Any non-empty off hand refuses mining, even with both tanks full.
                return false;
            }
        }
        return true;
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // Obtener los niveles de los encantamientos
        int speedLevel = class_1890.method_8225(ModEnch.DRILL_SPEED, stack);
        int focusLevel = class_1890.method_8225(ModEnch.FOCUSED_DRILL, stack);

        // Calcular la velocidad base
        float baseSpeed = 15.0f + (speedLevel * 10.0f);

        // Aplicar el bono de Enfoque si está presente
        if (focusLevel > 0) {
            baseSpeed *= 2.0f; // Dobla la velocidad para minar un bloque a la vez
        }

        return baseSpeed;
    }

    public boolean onBlockStartBreak(class_1799 stack, class_2338 pos, class_1657 player) {
        // Runs only in a server-side world with a class_3222 player, so the breaks and the tank
        // drains happen once per call.
        if (!player.method_37908().field_9236 && player instanceof class_3222) {
            autoRefuelFromCanister(stack, player);
            autoRefillWater(stack, player);
            int fuel = getFuel(stack);
            int water = getWater(stack);

            if (fuel <= 0 || water <= 0) {
                // If a tank is still empty after the refill attempt, nothing breaks and nothing is
                // spent.
                return false; // No hacer nada si no hay combustible o agua
            }

            class_1937 world = player.method_37908();
            // A fresh 5-block trace supplies the face that was hit, which sets the plane of the
            // 3x3 area. The cast expects that trace to return a class_3965.
            class_3965 hit = (class_3965) player.method_5745(5.0D, 0.0f, false);
            class_2350 side = hit.method_17780();

            boolean hasFocus = class_1890.method_8225(ModEnch.FOCUSED_DRILL, stack) > 0;
            boolean isSneaking = player.method_18276();

            // ---- Lógica de Enfoque ----
            if (hasFocus && isSneaking) {
                // Modo enfoque, minar solo el bloque central
                world.method_8651(pos, true, player);

                // Focus mode costs the same single unit of each as the full 3x3 area.
                setFuel(stack, fuel - 1);
                setWater(stack, water - 1);

                return false; // Cancelar el minado normal para controlarlo aquí
            }

            // --- Lógica de Área 3x3 (Modo Normal) ---
            int[][] offsets = { {-1,-1}, {-1,0}, {-1,1}, {0,-1}, {0,0}, {0,1}, {1,-1}, {1,0}, {1,1} };
            for (int[] offset : offsets) {
                class_2338 targetPos;
                // Faces field_11036 and field_11033 lay the square in the x-z plane at pos's
                // height; field_11043 and field_11035 use the x-y plane; any other face uses the
                // y-z plane.
                if (side == class_2350.field_11036 || side == class_2350.field_11033) {
                    targetPos = pos.method_10069(offset[0], 0, offset[1]);
                } else if (side == class_2350.field_11043 || side == class_2350.field_11035) {
                    targetPos = pos.method_10069(offset[0], offset[1], 0);
                } else { // EAST or WEST
                    targetPos = pos.method_10069(0, offset[0], offset[1]);
                }

                class_2680 targetState = world.method_8320(targetPos);
                // The offsets include {0,0}, so pos itself is broken in this loop. Positions where
                // method_26215 is true or method_26214 is negative are skipped.
                if (!targetState.method_26215() && targetState.method_26214(world, targetPos) >= 0.0f) {
                    world.method_8651(targetPos, true, player);
                }
            }

            // El consumo se hace una sola vez por el bloque objetivo, no por cada bloque roto.
            setFuel(stack, fuel - 1);
            setWater(stack, water - 1);
        }
        // Every path returns false, including client calls and empty tanks.
        return false;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        if (player == null) return super.method_7884(context);

        class_1799 stackInHand = context.method_8041();
        class_1799 otherHandStack = player.method_5998(context.method_20287() == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);

        // Recarga con click derecho usando combustible si se mantiene en la otra mano
        if ((stackInHand.method_7909() instanceof HandDrillItem && isFuel(otherHandStack))
                || (otherHandStack.method_7909() instanceof HandDrillItem && isFuel(stackInHand))) {

            class_1799 drillStack = stackInHand.method_7909() instanceof HandDrillItem ? stackInHand : otherHandStack;
            class_1799 fuelStack = isFuel(stackInHand) ? stackInHand : otherHandStack;

            int fuel = getFuel(drillStack);
            int toAdd = fuelStack.method_7947();
            int newFuel = Math.min(fuel + toAdd, MAX_FUEL);
            // A drill at 250 with 20 items gets newFuel 256 and consumed 6. A full drill gets
            // consumed 0, yet this branch still writes, messages and returns field_5812.
            int consumed = newFuel - fuel;

            setFuel(drillStack, newFuel);

            if (!player.method_7337()) {
                fuelStack.method_7934(consumed);
            }

            player.method_7353(class_2561.method_43469("item.gearbound.hand_drill.refueled", newFuel, MAX_FUEL), true);
            return class_1269.field_5812;
        }

        // bloquear el uso con la mano secundaria si tienes el drill en mano principal
        if (context.method_20287() == class_1268.field_5810) {
            class_1799 mainHand = player.method_6047();
            if (mainHand.method_7909() instanceof HandDrillItem) {
                // Reached only when no refuel took place: an off-hand use while the main hand
                // holds a drill returns field_5814.
                return class_1269.field_5814;
            }
        }

        return super.method_7884(context);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 mainHandStack = player.method_5998(hand);
        // Auto refill runs on every use, on both sides and for either hand, before the sneaking
        // branch.
        autoRefuelFromCanister(mainHandStack, player);
        autoRefillWater(mainHandStack, player);

        if (hand == class_1268.field_5808 && player.method_18276()) {
            class_1799 offhandStack = player.method_6079();
            // 1. Intentar recargar con COMBUSTIBLE
            if (isFuel(offhandStack)) {
                int currentFuel = getFuel(mainHandStack);
                // A full fuel tank skips this branch. A fuel item cannot also pass isWater, so the
                // use then falls through to super.
                if (currentFuel < MAX_FUEL) {
                    int amountToAdd = offhandStack.method_7947();
                    int newFuel = Math.min(currentFuel + amountToAdd, MAX_FUEL);
                    int consumed = newFuel - currentFuel;

                    setFuel(mainHandStack, newFuel);
                    if (!player.method_7337()) {
                        offhandStack.method_7934(consumed);
                    }
                    if (level.field_9236) {
                        player.method_7353(class_2561.method_43469("item.gearbound.hand_drill.refueled", newFuel, MAX_FUEL), true);
                    }
                    return class_1271.method_22427(mainHandStack);
                }
            }
            // 2. Intentar recargar con AGUA (si no se hizo con combustible)
            if (isWater(offhandStack)) {
                int currentWater = getWater(mainHandStack);
                if (currentWater < MAX_WATER) {
                    // 230 water plus 64 gives min(294, 256) = 256. One whole item is still used
                    // even when less than 64 fits.
                    int waterToAdd = 64; // Each water bucket adds 64 water
                    int newWater = Math.min(currentWater + waterToAdd, MAX_WATER);

                    setWater(mainHandStack, newWater);
                    if (!player.method_7337()) {
                        offhandStack.method_7934(1);
                        // Non-creative players lose one off-hand item and receive a new field_8550
                        // stack through method_7270.
                        player.method_7270(new class_1799(class_1802.field_8550));
                    }
                    if (level.field_9236) {
                        player.method_7353(class_2561.method_43469("item.gearbound.hand_drill.refilled_water", newWater, MAX_WATER), true);
                    }
                    return class_1271.method_22427(mainHandStack);
                }
            }
        }
        // Every other case, including a sneaking use with nothing usable in the off hand, goes to
        // the default behaviour.
        return super.method_7836(level, player, hand);
    }

    @Override
    public boolean method_7870(@NotNull class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43469("item.gearbound.hand_drill.tooltip.fuel", getFuel(stack), MAX_FUEL).method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43469("item.gearbound.hand_drill.tooltip.water", getWater(stack), MAX_WATER).method_27692(class_124.field_1075));
    }

    // --- NBT Helpers ---
    private int getFuel(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_FUEL)) {
            return stack.method_7969().method_10550(NBT_FUEL);
        }
        return 0;
    }
    private void setFuel(class_1799 stack, int fuel) {
        // Only the lower bound is enforced here; the 256 limits come from Math.min in the callers.
        stack.method_7948().method_10569(NBT_FUEL, Math.max(fuel, 0));
    }
    private int getWater(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_WATER)) {
            return stack.method_7969().method_10550(NBT_WATER);
        }
        return 0;
    }
    private void setWater(class_1799 stack, int water) {
        stack.method_7948().method_10569(NBT_WATER, Math.max(water, 0));
    }
}
