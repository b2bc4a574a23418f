/*
 * Implements boots that hold up to 200 fuel, topped up from two offhand items on use or from
 * inventory fuel canisters each tick. While they are worn and the player sneaks with fuel, every
 * server tick sets a fixed upward and forward velocity, burns 1 fuel every 10 ticks and turns a
 * still water block underneath into another block. Separately, the stack's tag records the most
 * negative vertical speed seen while falling. On landing, that speed triggers an impact burst that
 * pushes nearby entities outward.
 */
package net.tellerix.gearbound.item.custom;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class RocketBootsItem extends class_1738 {
    private static final String NBT_FUEL = "fuel";
    /**
     * Tag keys for fall tracking: whether the wearer was airborne, and the lowest vertical
     * velocity seen while airborne.
     */
    private static final String NBT_WAS_IN_AIR = "wasInAir";
    private static final String NBT_FALL_SPEED = "fallSpeed";
    private static final int MAX_FUEL = 200;
    /**
     * Impact threshold: landing triggers the burst only if the tracked vertical speed is -1.0 or
     * lower.
     */
    private static final double MIN_IMPACT_SPEED = -1.0; // blocks/tick

    public RocketBootsItem(class_1741 material, class_1792.class_1793 settings) {
        super(material, class_1738.class_8051.field_41937, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        class_1799 offhandStack = player.method_6079();

        if ((offhandStack.method_31574(class_1802.field_8713) || offhandStack.method_31574(class_1802.field_8665)) && getFuel(stack) < MAX_FUEL) {
            int amount = Math.min(MAX_FUEL - getFuel(stack), offhandStack.method_7947());
            setFuel(stack, getFuel(stack) + amount);

            if (!player.method_7337()) {
                offhandStack.method_7934(amount);
            }

            if (level.field_9236) {
                player.method_7353(class_2561.method_43469("item.gearbound.rocket_boots.refueled",
                        getFuel(stack), MAX_FUEL), true);
            }

            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        int fuel = getFuel(stack);
        tooltip.add(class_2561.method_43469("item.gearbound.rocket_boots.tooltip.fuel", fuel, MAX_FUEL)
                .method_27692(class_124.field_1065));
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotIndex, boolean isSelected) {
        if (level.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;

        class_1799 equipped = player.method_31548().method_7372(0); // BOOTS slot
        // Returns unless the stack in armor slot 0 matches this one per method_31577. This keeps
        // stacks carried elsewhere from acting unless identical to the worn pair.
        if (!class_1799.method_31577(equipped, stack)) return;

        // Auto-refuel from canisters if needed
        if (getFuel(stack) < MAX_FUEL) {
            // Runs every tick while below 200 and uses only the first canister with at least 1
            // fuel. Example: fuel 150 and a canister with 30 gives transferred = 30.
            for (class_1799 invStack : player.method_31548().field_7547) {
                if (invStack.method_7909() instanceof FuelCanisterItem && FuelCanisterItem.hasFuel(invStack, 1)) {
                    int needed = MAX_FUEL - getFuel(stack);
                    int available = FuelCanisterItem.getFuel(invStack);
                    int transferred = Math.min(needed, available);
                    FuelCanisterItem.setFuel(invStack, available - transferred);
                    setFuel(stack, getFuel(stack) + transferred);
                    break;
                }
            }
        }
        // Sneak-to-fly logic
        boolean wasFlyingThisTick = false;

        int fuel = getFuel(stack);
        if (player.method_5715() && fuel > 0) {

            // Marks this tick as flight so the fall tracker below skips it.
            wasFlyingThisTick = true;

            // Reset the tracked fall speed while flying
            stack.method_7948().method_10549(NBT_FALL_SPEED, 0.0);

            class_243 look = player.method_5720();
            // The look vector is flattened to horizontal before normalizing, so pitch does not
            // change forward speed. The result replaces the velocity with 0.10 forward and 0.2 up
            // each tick.
            class_243 forward = new class_243(look.field_1352, 0, look.field_1350).method_1029();
            double forwardForce = 0.10;
            double upward = 0.2;
            class_243 thrust = new class_243(forward.field_1352 * forwardForce, upward, forward.field_1350 * forwardForce);
            player.method_18799(thrust);
            // Fall distance is reset on every thrust tick.
            player.field_6017 = 0.0f;
            player.field_6037 = true;

            // Fuel drops by 1 only on ticks where field_6012 is a multiple of 10. A full 200 lasts
            // about 2000 flight ticks.
            if (player.field_6012 % 10 == 0) {
                setFuel(stack, fuel - 1);
            }

            if (level instanceof class_3218 server) {
                server.method_14199(class_2398.field_11240,
                        player.method_23317(), player.method_23318() - 0.1, player.method_23321(),
                        6, 0.1, 0, 0.1, 0.02);
            }

            class_2338 below = player.method_24515().method_10074();
            class_2680 state = level.method_8320(below);
            // Replaced only when the block below is water whose fluid state passes method_15771.
            if (state.method_26204() == class_2246.field_10382 && state.method_26227().method_15771()) {
                level.method_8501(below, class_2246.field_10445.method_9564());
                if (level instanceof class_3218 server) {
                    server.method_14199(class_2398.field_11251,
                            below.method_10263() + 0.5, below.method_10264() + 0.1, below.method_10260() + 0.5,
                            8, 0.2, 0.05, 0.2, 0.01);
                }
            }
        }

        // Track fall velocity
        boolean wasInAir = stack.method_7948().method_10577(NBT_WAS_IN_AIR);
        boolean onGround = player.method_24828();

        // A missing fallSpeed key reads as 0.0, so the stored minimum never exceeds 0 and captures
        // the fastest downward speed of the fall.
        if (!onGround && !wasFlyingThisTick) {
            stack.method_7948().method_10556(NBT_WAS_IN_AIR, true);
            double currentFallSpeed = player.method_18798().field_1351;
            stack.method_7948().method_10549(NBT_FALL_SPEED, Math.min(currentFallSpeed, stack.method_7948().method_10574(NBT_FALL_SPEED)));
        } else if (onGround && wasInAir) {
            double fallSpeed = stack.method_7948().method_10574(NBT_FALL_SPEED);
            if (fallSpeed <= MIN_IMPACT_SPEED) {
                double radius = 2.0;
                if (level instanceof class_3218 server) {
                    server.method_14199(class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(),
                            20, 0.5, 0.1, 0.5, 0.05);

                    // Both the particles and this level call at the player's position with
                    // strength 2.0f run only on a server level.
                    server.method_8537(player, player.method_23317(), player.method_23318(), player.method_23321(),
                            2.0f, false, class_1937.class_7867.field_40888);
                }

                List<class_1297> nearby = level.method_8333(player, player.method_5829().method_1014(radius),
                        e -> e != player);
                for (class_1297 e : nearby) {
                    // Each entity within 2 blocks gets velocity added, not replaced: 1.0
                    // horizontally along the direction away from the player and 0.5 upward.
                    class_243 knockDir = e.method_19538().method_1020(player.method_19538()).method_1029();
                    class_243 knockForce = knockDir.method_1021(1.0); // tune strength here
                    e.method_5762(knockForce.field_1352, 0.5, knockForce.field_1350);
                }
            }

            // Cleared after every landing, whether or not the threshold was met, so the next fall
            // starts fresh.
            stack.method_7948().method_10556(NBT_WAS_IN_AIR, false);
            stack.method_7948().method_10549(NBT_FALL_SPEED, 0.0);
        }
    }

    public static int getFuel(class_1799 stack) {
        if (stack.method_7985() && stack.method_7969().method_10545(NBT_FUEL)) {
            return stack.method_7969().method_10550(NBT_FUEL);
        }
        return 0;
    }

    public static void setFuel(class_1799 stack, int fuel) {
        // Clamps to 0..200, so the sums above cannot overfill.
        stack.method_7948().method_10569(NBT_FUEL, Math.max(0, Math.min(fuel, MAX_FUEL)));
    }
}
