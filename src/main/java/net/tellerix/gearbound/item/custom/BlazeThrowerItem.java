/*
 * Keeps all of its state in the stack's NBT: fuel, water, overheat, a cooldown delay and a charge,
 * read through getters that treat a missing key as 0. A plain use spends fuel on shootOnce, which
 * walks a short line along the look vector and applies method_5639 to class_1309 entities there.
 * With BLAZE_BOOST, using while method_5715 is true starts a held use: method_7852 counts charge
 * and method_7840 turns a full charge into an explosion. Fuel or water in the offhand refills the
 * stack instead of firing. method_7888 counts down the delay left by a shot, trades water for
 * overheat, and draws from canisters when fuel or water reaches 0.
 */
package net.tellerix.gearbound.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.util.ModFuelHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlazeThrowerItem extends class_1792 {

    private static final String NBT_FUEL = "fuel";
    private static final String NBT_WATER = "water";
    private static final String NBT_OVERHEAT = "overheat";
    private static final String NBT_COOLDOWN_DELAY = "cooldown_delay";
    private static final String NBT_CHARGE = "charge";

    /**
     * Fuel is spent 1 per shot and 10 per blast; MAX_WATER holds 8 buckets of 64.
     */
    private static final int MAX_FUEL = 512;
    private static final int MAX_WATER = 512;
    private static final int MAX_OVERHEAT = 100;
    /**
     * Passed to method_5639 on the player for every shot fired at MAX_OVERHEAT.
     */
    private static final int OVERHEAT_BURN_TIME = 5;
    /**
     * Number of method_7888 calls after a shot before overheat can drop; each shot resets it to
     * 40.
     */
    private static final int OVERHEAT_COOLDOWN_DELAY_TICKS = 40;
    private static final int OVERHEAT_COOLDOWN_RATE = 1;
    /**
     * One charge is added per method_7852 call, so a blast needs 40 calls.
     */
    private static final int MAX_CHARGE = 40;

    public BlazeThrowerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Branches are tried in order, and the first that applies wins: no BLAZE_BOOST with
        // method_5715 fires once, offhand fuel refuels, offhand water refills, method_5715 with
        // BLAZE_BOOST starts charging, and anything else fires once. So with BLAZE_BOOST, fuel in
        // the offhand refuels instead of charging.
        class_1799 stack = player.method_5998(hand);

        int blazeBoostLevel = class_1890.method_8225(ModEnch.BLAZE_BOOST, stack);
        if (blazeBoostLevel == 0 && player.method_5715()) {
            // With 0 stored fuel, ModFuelHelper.tryConsumeFuel must succeed for 1; shootOnce then
            // subtracts 1 from 0 and setFuel clamps it back to 0, so the helper pays for the shot.
            if (getFuel(stack) <= 0 && !ModFuelHelper.tryConsumeFuel(player, 1)) {
                if (level.field_9236) {
                    player.method_7353(
                            class_2561.method_43471("item.gearbound.blazethrower.no_fuel")
                                    .method_27692(class_124.field_1061),
                            true
                    );
                }
                return class_1271.method_22431(stack);
            }

            // shootOnce runs only when level.field_9236 is false; the message above is sent only
            // when it is true.
            if (!level.field_9236) {
                shootOnce(level, player, stack);
            }
            return class_1271.method_22427(stack);
        }

        class_1799 offhand = player.method_6079();
        // Each offhand item counts as one fuel: with 500 fuel and 20 items, newFuel is min(520,
        // 512) = 512, so only 12 items are removed, and none at all when method_7337 is true.
        if (isFuel(offhand) && getFuel(stack) < MAX_FUEL) {
            int fuel = getFuel(stack);
            int toAdd = offhand.method_7947();
            int newFuel = Math.min(fuel + toAdd, MAX_FUEL);
            int consumed = newFuel - fuel;
            setFuel(stack, newFuel);
            if (!player.method_7337()) {
                offhand.method_7934(consumed);
            }
            if (level.field_9236) {
                player.method_7353(
                        class_2561.method_43469("item.gearbound.blazethrower.refueled", newFuel, MAX_FUEL)
                                .method_27692(class_124.field_1060),
                        true
                );
            }
            return class_1271.method_22427(stack);
        }

        if (isWater(offhand) && getWater(stack) < MAX_WATER) {
            int water = getWater(stack);
            int maxAddableBuckets = offhand.method_7947();
            // Integer division drops a partial bucket: at 100 water, (512 - 100) / 64 = 6 buckets
            // fit, so 3 buckets add 192 for 292. At 460 water, 52 / 64 = 0, so nothing is added,
            // yet method_22427 is still returned.
            int possibleToAddBuckets = (MAX_WATER - water) / 64;
            int bucketsToUse = Math.min(maxAddableBuckets, possibleToAddBuckets);
            if (bucketsToUse > 0) {
                int waterToAdd = bucketsToUse * 64;
                int newWater = water + waterToAdd;
                setWater(stack, newWater);
                if (!player.method_7337()) {
                    offhand.method_7934(bucketsToUse);
                    // One class_1802.field_8550 stack is given back per bucket, and it goes to
                    // method_7328 when method_7394 returns false.
                    for (int i = 0; i < bucketsToUse; i++) {
                        if (!player.method_31548().method_7394(new class_1799(class_1802.field_8550))) {
                            player.method_7328(new class_1799(class_1802.field_8550), false);
                        }
                    }
                }
                if (level.field_9236) {
                    player.method_7353(
                            class_2561.method_43469("item.gearbound.blazethrower.refilled_water", newWater, MAX_WATER)
                                    .method_27692(class_124.field_1075),
                            true
                    );
                }
            }
            return class_1271.method_22427(stack);
        }

        // Reached only with BLAZE_BOOST. Starting a charge needs the 10 fuel a blast costs, but
        // none is taken yet.
        if (player.method_5715()) {
            if (getFuel(stack) < 10) {
                if (level.field_9236) {
                    player.method_7353(
                            class_2561.method_43471("item.gearbound.blazethrower.not_enough_fuel_charge")
                                    .method_27692(class_124.field_1061),
                            true
                    );
                }
                return class_1271.method_22431(stack);
            }
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }

        if (getFuel(stack) <= 0 && !ModFuelHelper.tryConsumeFuel(player, 1)) {
            if (level.field_9236) {
                player.method_7353(
                        class_2561.method_43471("item.gearbound.blazethrower.no_fuel")
                                .method_27692(class_124.field_1061),
                        true
                );
            }
            return class_1271.method_22431(stack);
        }

        if (!level.field_9236) {
            shootOnce(level, player, stack);
        }
        return class_1271.method_22427(stack);
    }

    /**
     * Each shot costs 1 fuel, adds 1 overheat and restarts the 40-tick delay. setOverheat caps
     * overheat at 100, so from then on every shot also burns the player and sends the overheated
     * message. The shot itself is never blocked.
     */
    private void shootOnce(class_1937 level, class_1657 player, class_1799 stack) {
        setFuel(stack, getFuel(stack) - 1);

        int overheat = getOverheat(stack) + 1;
        setOverheat(stack, overheat);
        stack.method_7948().method_10569(NBT_COOLDOWN_DELAY, OVERHEAT_COOLDOWN_DELAY_TICKS);

        if (overheat >= MAX_OVERHEAT) {
            player.method_5639(OVERHEAT_BURN_TIME);
            player.method_7353(
                    class_2561.method_43471("item.gearbound.blazethrower.overheated")
                            .method_27692(class_124.field_1061),
                    true
            );
        }

        // Points are sampled at distances 0 through maxRange inclusive: 6 points for range 5, or 9
        // with BLAZE_BOOST.
        class_243 start = player.method_33571();
        class_243 look = player.method_5720().method_1029();

        int blazeBoostLevel = class_1890.method_8225(ModEnch.BLAZE_BOOST, stack);
        int maxRange = blazeBoostLevel > 0 ? 8 : 5;
        boolean useSoulFire = class_1890.method_8225(ModEnch.SOUL_BOOST, stack) > 0;

        for (double i = 0; i <= maxRange; i += 1.0) {
            class_243 pos = start.method_1019(look.method_1021(i));

            // The player's box from method_5829 is shifted by pos minus method_19538 and grown by
            // 0.5, so an entity inside several of these boxes is hit once per box.
            List<class_1297> targets = level.method_8333(player,
                    player.method_5829()
                            .method_997(pos.method_1020(player.method_19538()))
                            .method_1014(0.5),
                    e -> e instanceof class_1309 && e != player
            );

            for (class_1297 entity : targets) {
                if (entity instanceof class_1309 le) {
                    // 3 with SOUL_BOOST and 4 without, the same split that the blast uses.
                    le.method_5639(useSoulFire ? 3 : 4);
                }
            }

            if (level instanceof class_3218 serverLevel) {
                serverLevel.method_14199(
                        useSoulFire ? class_2398.field_22246 : class_2398.field_11240,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        2,
                        0.1, 0.1, 0.1,
                        0.01
                );
            }
        }

        level.method_8396(null, player.method_24515(), class_3417.field_14970, player.method_5634(), 1.0F, 1.0F);
    }

    @Override
    public boolean method_7870(@NotNull class_1799 stack) {
        return true;
    }

    @Override
    public void method_7852(class_1937 level, class_1309 livingEntity, class_1799 stack, int count) {
        // Any call with no BLAZE_BOOST or under 10 fuel zeroes charge and calls method_6075, so
        // fuel must stay at 10 or more for the whole hold.
        if (!(livingEntity instanceof class_1657 player)) return;

        int enchantLevel = class_1890.method_8225(ModEnch.BLAZE_BOOST, stack);
        if (enchantLevel == 0) {
            setCharge(stack, 0);
            player.method_6075();
            return;
        }

        if (getFuel(stack) < 10) {
            setCharge(stack, 0);
            player.method_6075();
            if (level.field_9236) {
                player.method_7353(
                        class_2561.method_43471("item.gearbound.blazethrower.not_enough_fuel_generic")
                                .method_27692(class_124.field_1061),
                        true
                );
            }
            return;
        }

        int charge = getCharge(stack);
        if (charge < MAX_CHARGE) {
            setCharge(stack, charge + 1);

            // Charges 5, 10, and so on up to 40 send progress and play field_15013, but only when
            // level.field_9236 is true.
            if (level.field_9236 && (charge + 1) % 5 == 0) {
                player.method_7353(
                        class_2561.method_43469("item.gearbound.blazethrower.charge_progress", charge + 1, MAX_CHARGE)
                                .method_27692(class_124.field_1054),
                        true
                );
                level.method_8396(player, player.method_24515(), class_3417.field_15013, player.method_5634(),
                        0.5F, 1.0F);
            }
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 livingEntity, int timeLeft) {
        if (!(livingEntity instanceof class_1657 player)) return;
        // Only the side where level.field_9236 is false reads the charge and blasts.
        if (level.field_9236) return;

        int blazeBoostLevel = class_1890.method_8225(ModEnch.BLAZE_BOOST, stack);
        if (blazeBoostLevel == 0) return;

        int soulBoostLevel = class_1890.method_8225(ModEnch.SOUL_BOOST, stack);
        boolean useSoulFire = soulBoostLevel > 0;

        // Charge is zeroed before the threshold check, so releasing at 39 discards all progress.
        int charge = getCharge(stack);
        setCharge(stack, 0);
        if (charge < MAX_CHARGE) return;

        if (getFuel(stack) < 10) {
            player.method_7353(
                    class_2561.method_43471("item.gearbound.blazethrower.not_enough_fuel_blast")
                            .method_27692(class_124.field_1061),
                    true
            );
            return;
        }
        // The blast costs 10 fuel and 80 ticks of method_7906, and adds 50 overheat capped at 100.
        // The burn check lives only in shootOnce, and the blast does not restart the cooldown
        // delay.
        setFuel(stack, getFuel(stack) - 10);

        player.method_7357().method_7906(this, 80);

        int overheat = getOverheat(stack);
        setOverheat(stack, overheat + 50);

        class_243 direction = player.method_5720().method_1029();
        // The explosion is centred 2 units ahead of method_33571 along the normalized look vector.
        class_243 pos = player.method_33571().method_1019(direction.method_1021(2.0));

        float radius = useSoulFire ? 5.0f : 2.5f;

        level.method_8437(player, pos.field_1352, pos.field_1351, pos.field_1350, radius,
                class_1937.class_7867.field_40888);

        // Targets come from the player's own box grown by radius, not from around the explosion
        // point, and the != check keeps the player out.
        List<class_1297> entities = level.method_8335(player, player.method_5829().method_1014(radius));
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 le && entity != player) {
                le.method_5639(useSoulFire ? 3 : 4);
            }
        }

        player.method_7353(
                class_2561.method_43471(useSoulFire
                                ? "item.gearbound.blazethrower.charged_soul_blast"
                                : "item.gearbound.blazethrower.charged_blast")
                        .method_27692(class_124.field_1065),
                true
        );
        level.method_8396(null, player.method_24515(), class_3417.field_15152, player.method_5634(), 1.0F, 1.0F);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;

        class_2487 tag = stack.method_7948();
        int delay = tag.method_10550(NBT_COOLDOWN_DELAY);
        if (delay > 0) {
            tag.method_10569(NBT_COOLDOWN_DELAY, delay - 1);
        } else {
            int overheat = getOverheat(stack);
            int water = getWater(stack);
            // Each call trades one water for one overheat: from 30 overheat and 10 water, ten
            // calls leave 20 overheat and 0 water, and overheat then stays put unless water is
            // refilled.
            if (overheat > 0) {
                if (water > 0) {
                    setOverheat(stack, overheat - 1);
                    setWater(stack, water - 1);
                } else {
                    // Without water the overheat does not go down
                    setOverheat(stack, overheat - 0);
                }
            }
        }

        // Triggers only at exactly 0 fuel and takes as much as fits: a canister holding 700 gives
        // 512 and keeps 188.
        if (getFuel(stack) == 0) {
            class_1799 canister = findFuelCanister(player);
            if (canister != null) {
                int available = FuelCanisterItem.getFuel(canister);
                if (available > 0) {
                    int taken = Math.min(available, MAX_FUEL - getFuel(stack));
                    setFuel(stack, getFuel(stack) + taken);
                    FuelCanisterItem.setFuel(canister, available - taken);

                    if (level.field_9236) {
                        player.method_7353(
                                class_2561.method_43469("item.gearbound.blazethrower.auto_refuel", taken)
                                        .method_27692(class_124.field_1060),
                                true
                        );
                    }
                }
            }
        }

        // Same rule for water, filled in one step rather than in 64-unit buckets.
        if (getWater(stack) == 0) {
            class_1799 canister = findWaterCanister(player);
            if (canister != null) {
                int available = WaterCanisterItem.getWater(canister);
                if (available > 0) {
                    int taken = Math.min(available, MAX_WATER - getWater(stack));
                    setWater(stack, getWater(stack) + taken);
                    WaterCanisterItem.setWater(canister, available - taken);

                    if (level.field_9236) {
                        player.method_7353(
                                class_2561.method_43469("item.gearbound.blazethrower.auto_rewater", taken)
                                        .method_27692(class_124.field_1075),
                                true
                        );
                    }
                }
            }
        }
    }

    /**
     * Every getter returns 0 when the stack has no tag or lacks the key, so a fresh stack reads
     * empty, cool and uncharged.
     */
    private int getOverheat(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_OVERHEAT)) {
            return stack.method_7969().method_10550(NBT_OVERHEAT);
        }
        return 0;
    }
    /**
     * Clamped only from above; cooling subtracts only while overheat is above 0, so it never goes
     * negative.
     */
    private void setOverheat(class_1799 stack, int overheat) {
        stack.method_7948().method_10569(NBT_OVERHEAT, Math.min(overheat, MAX_OVERHEAT));
    }

    private int getFuel(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_FUEL)) {
            return stack.method_7969().method_10550(NBT_FUEL);
        }
        return 0;
    }
    /**
     * Clamped only at 0; every caller keeps fuel within MAX_FUEL itself.
     */
    private void setFuel(class_1799 stack, int fuel) {
        stack.method_7948().method_10569(NBT_FUEL, Math.max(fuel, 0));
    }

    private int getWater(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_WATER)) {
            return stack.method_7969().method_10550(NBT_WATER);
        }
        return 0;
    }
    /**
     * The bucket math and the canister refill keep water at or under MAX_WATER.
     */
    private void setWater(class_1799 stack, int water) {
        stack.method_7948().method_10569(NBT_WATER, Math.max(water, 0));
    }

    private int getCharge(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_CHARGE)) {
            return stack.method_7969().method_10550(NBT_CHARGE);
        }
        return 0;
    }
    private void setCharge(class_1799 stack, int charge) {
        stack.method_7948().method_10569(NBT_CHARGE, Math.max(charge, 0));
    }

    private boolean isFuel(class_1799 stack) {
        return stack.method_7909() == class_1802.field_8713 || stack.method_7909() == class_1802.field_8665;
    }

    private boolean isWater(class_1799 stack) {
        return stack.method_7909() == class_1802.field_8705;
    }

    @Nullable
    private class_1799 findFuelCanister(class_1657 player) {
        // Returns the first match in field_7547's order, or null; method_7888 draws only from that
        // canister.
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof FuelCanisterItem) return stack;
        }
        return null;
    }

    @Nullable
    private class_1799 findWaterCanister(class_1657 player) {
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof WaterCanisterItem) return stack;
        }
        return null;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // The fuel, water and overheat lines always show; the charge line shows only while charge
        // is above 0.
        int fuel = getFuel(stack);
        int water = getWater(stack);
        int overheat = getOverheat(stack);
        int charge = getCharge(stack);

        tooltip.add(
                class_2561.method_43469("item.gearbound.blazethrower.fuel", fuel, MAX_FUEL)
                        .method_27692(class_124.field_1065)
        );
        tooltip.add(
                class_2561.method_43469("item.gearbound.blazethrower.water", water, MAX_WATER)
                        .method_27692(class_124.field_1075)
        );
        tooltip.add(
                class_2561.method_43469("item.gearbound.blazethrower.overheat", overheat, MAX_OVERHEAT)
                        .method_27692(class_124.field_1061)
        );
        if (charge > 0) {
            tooltip.add(
                    class_2561.method_43469("item.gearbound.blazethrower.charge", charge, MAX_CHARGE)
                            .method_27692(class_124.field_1054)
            );
        }
    }
}
