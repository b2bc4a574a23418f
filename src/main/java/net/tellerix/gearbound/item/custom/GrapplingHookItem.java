/*
 * Fires a grappling shot on use and records the attachment in the per-player GrapplingState
 * returned by GrapplingState.get; all of this runs only on the server side. A use first tries a
 * manual refuel (shift held, main hand, fuel item in the off hand), then retracts an already
 * active hook, then tops up an empty hook from the first fuel-holding FuelCanisterItem in the
 * inventory. With at least FUEL_COST fuel it traces 40 blocks, first for an entity when LIVE_MIXER
 * is present and otherwise for a block. A hit sets active, resets ticksActive and spends one fuel
 * from the stack's "fuel" tag, which is clamped to 0..512.
 */
package net.tellerix.gearbound.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3959;
import net.tellerix.gearbound.enchantment.ModEnch;

import org.jetbrains.annotations.NotNull;

public class GrapplingHookItem extends class_1792 {
    // NBT para almacenar el combustible
    private static final String NBT_FUEL = "fuel";
    /**
     * Private to this class, but it equals the canister's cap, so a full canister can fill an
     * empty hook in a single transfer.
     */
    private static final int MAX_FUEL = 512;
    private static final int FUEL_COST = 1;   // combustible por disparo

    public GrapplingHookItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        GrapplingState state = GrapplingState.get(user);
        class_1799 stack = user.method_5998(hand);

        // Every state change happens inside this server-side branch; the client side falls
        // straight to the final success result.
        if (!world.field_9236) {
            // --- Recarga manual con shift y combustible en mano secundaria ---
            if (user.method_5715() && hand == class_1268.field_5808) {
                class_1799 offhand = user.method_6079();
                // With 500 fuel and 64 off-hand items, fuelToAdd is min(64, 12) = 12, so only 12
                // items are removed. The removal on the next lines happens even in creative.
                if ((offhand.method_31574(class_1802.field_8713) || offhand.method_31574(class_1802.field_8665)) && getFuel(stack) < MAX_FUEL) {
                    int fuelToAdd = Math.min(offhand.method_7947(), MAX_FUEL - getFuel(stack));
                    setFuel(stack, getFuel(stack) + fuelToAdd);
                    offhand.method_7934(fuelToAdd);
                    user.method_37908().method_8396(null, user.method_24515(), class_3417.field_14627, user.method_5634(), 1.0f, 1.0f);
                    user.method_7353(class_2561.method_43469("item.gearbound.grappling_hook.manual_refueled", getFuel(stack), MAX_FUEL), true);
                    return class_1271.method_29237(stack, world.method_8608());
                }
            }

            // Si ya tenemos un gancho activo, cancelarlo
            if (state.active) {
                // A second use while attached detaches the hook. All four state fields are reset
                // so the next use starts a fresh shot, and retracting spends no fuel.
                state.active = false;
                state.ticksActive = 0;
                state.target = null;
                state.targetEntity = null; // Limpiar el objetivo de entidad
                user.method_37908().method_8396(null, user.method_24515(), class_3417.field_15093, user.method_5634(), 1.0f, 1.0f);
                user.method_7353(class_2561.method_43471("item.gearbound.grappling_hook.retracted"), true);
                return class_1271.method_29237(stack, world.method_8608());
            }

            // --- Recarga automática desde canisters ---
            autoRefuelFromCanister(stack, user);

            // Verificar si hay combustible
            int fuel = getFuel(stack);
            // Auto refuel runs just before this check, so an empty hook can still fire on this
            // same use if a canister in the inventory holds fuel.
            if (fuel < FUEL_COST) {
                user.method_7353(class_2561.method_43471("item.gearbound.grappling_hook.no_fuel"), true);
                return class_1271.method_22431(stack);
            }

            // Raytrace a la superficie O a una entidad
            class_243 eyes = user.method_33571();
            class_243 look = user.method_5720();
            // 40 blocks is the reach for both the entity trace and the block trace.
            class_243 end = eyes.method_1019(look.method_1021(40.0));

            // An entity trace is tried only with LIVE_MIXER. If it finds nothing, the code still
            // falls back to the block trace below.
            boolean hasLiveMixer = class_1890.method_8225(ModEnch.LIVE_MIXER, stack) > 0;

            if (hasLiveMixer) {
                // Raytrace for entities
                class_1297 targetEntity = findEntityLookingAt(user, eyes, look, 40.0);
                if (targetEntity != null) {
                    state.targetEntity = targetEntity;
                    state.active = true;
                    state.ticksActive = 0;
                    setFuel(stack, fuel - FUEL_COST);
                    user.method_37908().method_8396(null, user.method_24515(), class_3417.field_14596, user.method_5634(), 1.0f, 1.0f);
                    user.method_7353(class_2561.method_43471("item.gearbound.grappling_hook.attached_entity"), true);
                    return class_1271.method_29237(stack, world.method_8608());
                }
            }

            // If no entity is targeted or the enchantment is not present, raytrace for blocks
            class_3959 ctx = new class_3959(eyes, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user);
            // The trace uses shape mode field_17558 and fluid mode field_1348; only a result of
            // type field_1332 attaches.
            class_239 res = world.method_17742(ctx);

            if (res.method_17783() == class_239.class_240.field_1332) {
                // target keeps the exact hit point. targetEntity is cleared so that only one kind
                // of target is ever set.
                state.target = res.method_17784();
                state.targetEntity = null; // entity was not targeted
                state.active = true;
                state.ticksActive = 0;
                setFuel(stack, fuel - FUEL_COST);
                // Sonido de disparo
                user.method_37908().method_8396(null, user.method_24515(), class_3417.field_14596, user.method_5634(), 1.0f, 1.0f);
                user.method_7353(class_2561.method_43471("item.gearbound.grappling_hook.attached_block"), true);
            }
        }
        // Siempre devolver success
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public boolean method_7870(@NotNull class_1799 stack) {
        // Siempre destella
        return true;
    }

    // Tooltip para mostrar el combustible restante
    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        int fuel = getFuel(stack);
        tooltip.add(class_2561.method_43469("item.gearbound.grappling_hook.tooltip.fuel", fuel, MAX_FUEL)
                .method_27692(class_124.field_1065));
    }

    private class_1297 findEntityLookingAt(class_1657 player, class_243 start, class_243 direction, double range) {
        class_243 end = start.method_1019(direction.method_1021(range));
        // The search box is the player's box stretched along the full look vector and grown by 1
        // block, so any entity whose box could meet the segment is collected.
        class_238 searchBox = player.method_5829().method_18804(direction.method_1021(range)).method_1014(1.0D);
        List<class_1297> possibleEntities = player.method_37908().method_8333(player, searchBox, (entity) -> {
            return entity != player && entity.method_5863();
        });

        class_1297 closestEntity = null;
        double closestDistance = range;

        for (class_1297 entity : possibleEntities) {
            // Each candidate's box is inflated by 0.3 before it is clipped against the segment
            // from the eyes to the end point, which widens the hit area around every entity.
            class_238 entityBox = entity.method_5829().method_1014(0.3D);
            Optional<class_243> hit = entityBox.method_992(start, end);
            if (hit.isPresent()) {
                double distance = start.method_1022(hit.get());
                // Keeps the nearest clip point. Starting closestDistance at range means a hit
                // exactly 40 blocks away is rejected.
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestEntity = entity;
                }
            }
        }
        return closestEntity;
    }

    private void autoRefuelFromCanister(class_1799 hookStack, class_1657 player) {
        // Only a hook at exactly 0 fuel draws from a canister; any fuel left skips the transfer.
        if (getFuel(hookStack) != 0) return;

        for (class_1799 invStack : player.method_31548().field_7547) {
            if (invStack.method_7909() instanceof FuelCanisterItem) {
                int available = FuelCanisterItem.getFuel(invStack);
                if (available > 0) {
                    int needed = MAX_FUEL - getFuel(hookStack);
                    // Takes as much as fits. A hook at 0 with a canister at 300 moves all 300, and
                    // a full 512 canister empties completely.
                    int taken = Math.min(available, needed);
                    setFuel(hookStack, getFuel(hookStack) + taken);
                    FuelCanisterItem.setFuel(invStack, available - taken);
                    if (player.method_37908().field_9236) {
                        player.method_7353(class_2561.method_43469("item.gearbound.grappling_hook.auto_refueled", taken), true);
                    }
                    // Stops at the first canister that holds fuel, so each use drains at most one
                    // canister; empty canisters are passed over.
                    break;
                }
            }
        }
    }

    private static int getFuel(class_1799 stack) {
        // A stack with no tag data or without a "fuel" key both read as 0.
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_FUEL)) {
            return stack.method_7969().method_10550(NBT_FUEL);
        }
        return 0;
    }

    private static void setFuel(class_1799 stack, int fuel) {
        stack.method_7948().method_10569(NBT_FUEL, Math.max(0, Math.min(fuel, MAX_FUEL)));
    }
}
