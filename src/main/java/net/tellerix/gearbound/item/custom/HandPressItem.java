/*
 * Implements a fuel-driven hand press that knocks back or slows what it hits and can be held to
 * charge a stronger area strike. Fuel and charge live in the stack's NBT tag and are read and
 * written only through the four static accessors at the bottom. Fuel comes from two offhand items
 * or from a fuel canister in the inventory when the press is empty. A plain hit costs 1 fuel.
 * Holding use adds 1 charge per tick up to 40, and releasing at full charge spends 10 fuel and
 * strikes the first living entity within 2 blocks.
 */
package net.tellerix.gearbound.item.custom;

import com.simibubi.create.AllSoundEvents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.tellerix.gearbound.enchantment.ModEnch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HandPressItem extends class_1792 {

    /**
     * Tag keys on the stack itself, so every press stack keeps its own fuel and charge.
     */
    private static final String NBT_FUEL = "fuel";
    private static final String NBT_CHARGE = "charge";

    /**
     * setFuel clamps fuel to this cap; a plain hit sets a 60-tick cooldown and a charged release
     * sets twice that, 120 ticks; charge counts held ticks up to 40.
     */
    private static final int MAX_FUEL = 256;
    private static final int COOLDOWN_TICKS = 60;
    private static final int MAX_CHARGE = 40;

    public HandPressItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!(attacker instanceof class_1657 player)) {
            return false;
        }

        if (player.method_7357().method_7904(this)) {
            player.method_7353(class_2561.method_43471("item.gearbound.hand_press.recharging"), true);
            return false;
        }

        autoRefuelFromCanister(stack, player);

        int fuel = getFuel(stack);
        if (fuel <= 0) {
            player.method_7353(class_2561.method_43471("item.gearbound.hand_press.no_fuel"), true);
            return false;
        }

        // Only the non-client side gets past here, so fuel use, cooldown, effects and the charge
        // reset happen once, there.
        if (player.method_37908().field_9236) {
            return false;
        }

        setFuel(stack, fuel - 1);
        player.method_7357().method_7906(this, COOLDOWN_TICKS);

        // A nonzero level of the charm enchantment swaps which entity moves: the target gets
        // slowness and the attacker is pushed instead.
        boolean hasCharm = class_1890.method_8225(ModEnch.HAND_PRESS_CHARM, stack) > 0;
        int charge = getCharge(stack);
        // Charge only reaches 40 through held use ticks, so a hit made right after a full charge
        // uses the strong values.
        boolean isCharged = charge >= MAX_CHARGE;

        if (hasCharm) {
            // Set stronger slowness if fully charged
            int slowDuration = isCharged ? 180 : 60; // 9s or 3s
            target.method_6092(new class_1293(class_1294.field_5909, slowDuration, 1));

            class_243 recoil = player.method_5720().method_1029().method_1021(isCharged ? -5.0 : -1.5);
            player.method_18799(recoil);
            // Set alongside every velocity change in these files.
            player.field_6037 = true;
        } else {
            // Without the charm, the target's velocity is replaced, not added to: 5 or 1.5 along
            // the attacker's normalized look vector.
            class_243 knockback = player.method_5720().method_1029().method_1021(isCharged ? 5.0 : 1.5);
            target.method_18799(knockback);
            target.field_6037 = true;
        }

        player.method_37908().method_8396(
                null,
                player.method_24515(),
                AllSoundEvents.MECHANICAL_PRESS_ACTIVATION.getMainEvent(),
                player.method_5634(),
                1.0F,
                1.0F
        );

        // Any charge is used up by the hit, full or not.
        setCharge(stack, 0);
        return true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        class_1799 offhandStack = player.method_6079();

        autoRefuelFromCanister(stack, player);


        // Example: fuel 250 with 20 offhand items gives newFuel = min(270, 256) = 256, and only
        // the 6 items actually used are removed. A full press skips this branch and falls through
        // to charging.
        if (offhandStack.method_31574(class_1802.field_8713) || offhandStack.method_31574(class_1802.field_8665)) {
            if (getFuel(stack) < MAX_FUEL) {
                int currentFuel = getFuel(stack);
                int amountToAdd = offhandStack.method_7947();
                int newFuel = Math.min(currentFuel + amountToAdd, MAX_FUEL);
                int consumed = newFuel - currentFuel;

                setFuel(stack, newFuel);

                // When method_7337 is true, fuel is added without removing any items.
                if (!player.method_7337()) {
                    offhandStack.method_7934(consumed);
                }

                if (level.field_9236) {
                    player.method_7353(class_2561.method_43469("item.gearbound.hand_press.refueled", newFuel, MAX_FUEL), true);
                }

                return class_1271.method_22427(stack);
            }
        }

        // Only begin charging if a charged attack's worth of fuel is available
        if (getFuel(stack) >= 10) {
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }

        // Try auto-refuel before rejecting
        autoRefuelFromCanister(stack, player);

        if (getFuel(stack) < 10) {
            if (level.field_9236) {
                player.method_7353(class_2561.method_43471("item.gearbound.hand_press.not_enough_fuel_charge"), true);
            }
            return class_1271.method_22431(stack);
        }

        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Allows 72000 use ticks, far beyond the 40 needed for full charge, so holding is not cut
        // off early.
        return 72000;
    }

    @Override
    public void method_7852(class_1937 level, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;

        autoRefuelFromCanister(stack, player);

        // Abort charging if there is not enough fuel
        if (getFuel(stack) < 10) {
            setCharge(stack, 0);
            player.method_6075();
            if (level.field_9236) {
                player.method_7353(class_2561.method_43471("item.gearbound.hand_press.not_enough_fuel"), true);
            }
            return;
        }

        int currentCharge = getCharge(stack);
        if (currentCharge < MAX_CHARGE) {
            setCharge(stack, currentCharge + 1);

            if (level.field_9236) {
                // Feedback comes only at multiples of 5 (5, 10, …, 40): eight progress messages
                // and quieter sounds at volume 0.3 across a full charge.
                if ((currentCharge + 1) % 5 == 0) {
                    player.method_7353(class_2561.method_43469("item.gearbound.hand_press.charge_progress",
                            currentCharge + 1, MAX_CHARGE), true);
                    level.method_8396(player, player.method_24515(),
                            AllSoundEvents.MECHANICAL_PRESS_ACTIVATION.getMainEvent(),
                            player.method_5634(), 0.3f, 1.0f);
                }
            }
        }
    }



    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 user, int timeLeft) {
        if (!(user instanceof class_1657 player)) return;
        if (level.field_9236) return;

        // Charge is cleared before the threshold test, so releasing at 39 loses the whole charge
        // without spending fuel.
        int charge = getCharge(stack);
        setCharge(stack, 0);

        if (charge < MAX_CHARGE) return;

        autoRefuelFromCanister(stack, player);

        int fuel = getFuel(stack);
        if (fuel < 10) {
            player.method_7353(class_2561.method_43471("item.gearbound.hand_press.not_enough_fuel_charged_attack"), true);
            return;
        }

        setFuel(stack, fuel - 10);
        player.method_7357().method_7906(this, COOLDOWN_TICKS *2);

        // Hit the first living entity near the player
        class_1309 closestTarget = level.method_8390(
                        class_1309.class,
                        player.method_5829().method_1014(2.0),
                        e -> e != player && e.method_5805()
                ).stream()
                .findFirst()
                .orElse(null);

        if (closestTarget != null) {
            class_243 knockback = player.method_5720().method_1029().method_1021(5.0);
            closestTarget.method_18799(knockback);
            closestTarget.field_6037 = true;

            // The target is pushed with 5 along the look vector, then a level call at its position
            // with strength 1.5f follows.
            level.method_8437(null, closestTarget.method_23317(), closestTarget.method_23318(), closestTarget.method_23321(),
                    1.5f, class_1937.class_7867.field_40888);
        } else {
            // With nothing in range, the 10 fuel and the 120-tick cooldown are still spent, and
            // the player is pushed back by 1.5.
            class_243 recoil = player.method_5720().method_1029().method_1021(-1.5);
            player.method_18799(recoil);
            player.field_6037 = true;

            level.method_8396(null, player.method_24515(),
                    AllSoundEvents.MECHANICAL_PRESS_ACTIVATION.getMainEvent(),
                    player.method_5634(), 1.0f, 0.9f);

            player.method_7353(class_2561.method_43471("item.gearbound.hand_press.no_target_recoil"), true);
        }
    }


    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        int fuel = getFuel(stack);
        int charge = getCharge(stack);

        tooltip.add(class_2561.method_43469("item.gearbound.hand_press.tooltip.fuel", fuel, MAX_FUEL)
                .method_27692(class_124.field_1065));

        // The charge line appears only while a charge is in progress or left over, that is, above
        // 0.
        if (charge > 0) {
            tooltip.add(class_2561.method_43469("item.gearbound.hand_press.tooltip.charge", charge, MAX_CHARGE)
                    .method_27692(class_124.field_1054));
        }
    }

    @Override
    public boolean method_7870(@NotNull class_1799 stack) {
        return true;
    }

    /**
     * Does nothing unless fuel is exactly 0. It then takes from the first canister in field_7547
     * with positive fuel and stops there. Example: a canister with 300 gives 256 and keeps 44.
     */
    private void autoRefuelFromCanister(class_1799 stack, class_1657 player) {
        if (getFuel(stack) != 0) return;

        for (class_1799 invStack : player.method_31548().field_7547) {
            if (!(invStack.method_7909() instanceof FuelCanisterItem)) continue;

            int canisterFuel = FuelCanisterItem.getFuel(invStack);
            if (canisterFuel <= 0) continue;

            int space = MAX_FUEL - getFuel(stack);
            int toAdd = Math.min(canisterFuel, space);

            setFuel(stack, getFuel(stack) + toAdd);
            FuelCanisterItem.setFuel(invStack, canisterFuel - toAdd);

            if (player.method_37908().field_9236) {
                player.method_7353(class_2561.method_43469("item.gearbound.hand_press.auto_refueled", toAdd), true);
            }

            break;
        }
    }

    /**
     * A stack with no tag or no fuel key reads as 0.
     */
    private static int getFuel(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_FUEL)) {
            return stack.method_7969().method_10550(NBT_FUEL);
        }
        return 0;
    }

    private static void setFuel(class_1799 stack, int fuel) {
        // Clamps to 0..256, so callers can pass overshooting or negative sums.
        stack.method_7948().method_10569(NBT_FUEL, Math.max(0, Math.min(fuel, MAX_FUEL)));
    }

    private static int getCharge(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_CHARGE)) {
            return stack.method_7969().method_10550(NBT_CHARGE);
        }
        return 0;
    }

    private static void setCharge(class_1799 stack, int charge) {
        // Only the lower bound is clamped; the 40 cap comes from the usage-tick check.
        stack.method_7948().method_10569(NBT_CHARGE, Math.max(charge, 0));
    }
}
