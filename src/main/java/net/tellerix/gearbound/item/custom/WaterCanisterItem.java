/*
 * Implements a canister holding up to 512 water in its NBT tag, refilled 64 per item from the
 * other hand. Both the block-use and plain-use handlers run the same refill and give back one
 * class_1802.field_8550 item per consumed bucket. The public static accessors let other code read,
 * spend and add water without going past the 0..512 range.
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
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class WaterCanisterItem extends class_1792 {
    public static final String NBT_WATER = "water";
    public static final int MAX_WATER = 512;

    public WaterCanisterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Get current water amount (NBT)
    public static int getWater(class_1799 stack) {
        // Missing key reads as 0, the same as a stack with no tag.
        return stack.method_7985() ? stack.method_7969().method_10550(NBT_WATER) : 0;
    }

    // Set water amount (NBT)
    public static void setWater(class_1799 stack, int water) {
        stack.method_7948().method_10569(NBT_WATER, Math.max(0, Math.min(water, MAX_WATER)));
    }

    // Consume water (returns true if successful)
    public static boolean consumeWater(class_1799 stack, int amount) {
        // All or nothing: with 100 stored, taking 64 leaves 36 and returns true, while taking 128
        // changes nothing and returns false.
        int current = getWater(stack);
        if (current >= amount) {
            setWater(stack, current - amount);
            return true;
        }
        return false;
    }

    // Check if enough water
    public static boolean hasWater(class_1799 stack, int amount) {
        return getWater(stack) >= amount;
    }

    public static void addWater(class_1799 stack, int amount) {
        int current = getWater(stack);
        // Overflow is clamped by setWater, so extra water above 512 is discarded.
        setWater(stack, current + amount);
    }

    // Refill
    private boolean isWaterItem(class_1799 stack) {
        // Modify if you add custom water items
        return stack.method_7909() == class_1802.field_8705;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // Without a player, the default block-use behavior runs.
        if (player == null) return super.method_7884(context);

        class_1799 thisStack = context.method_8041();
        // Check the other hand for a water item
        class_1799 otherHand = player.method_5998(context.method_20287() == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);

        if (isWaterItem(otherHand)) {
            int current = getWater(thisStack);
            // Example: 128 stored with 3 buckets gives newWater 320 and consumedBuckets 3. With
            // 480 stored, (512 − 480) / 64 is 0 by integer division, so nothing is filled or
            // taken.
            int toAdd = 64 * otherHand.method_7947(); // each bucket = 64 water
            int newWater = Math.min(current + toAdd, MAX_WATER);
            int consumedBuckets = (newWater - current) / 64;

            if (consumedBuckets > 0) {
                setWater(thisStack, newWater);
                if (!player.method_7337()) {
                    otherHand.method_7934(consumedBuckets);
                    for (int i = 0; i < consumedBuckets; i++) {
                        // Each returned item is inserted into the inventory if possible and
                        // otherwise dropped near the player; in creative mode neither buckets nor
                        // returns change.
                        if (!player.method_31548().method_7394(new class_1799(class_1802.field_8550))) {
                            player.method_7328(new class_1799(class_1802.field_8550), false);
                        }
                    }
                }
                // Unlike the plain-use handler, this message is sent on both sides.
                player.method_7353(class_2561.method_43469("item.gearbound.water_canister.refilled", newWater, MAX_WATER), true);
                return class_1269.field_5812;
            }
        }
        return super.method_7884(context);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 thisStack = player.method_5998(hand);
        // Check the other hand for a water item
        class_1268 otherHand = (hand == class_1268.field_5808) ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 otherStack = player.method_5998(otherHand);

        if (isWaterItem(otherStack)) {
            int current = getWater(thisStack);
            int toAdd = 64 * otherStack.method_7947(); // each bucket = 64 water
            int newWater = Math.min(current + toAdd, MAX_WATER);
            int consumedBuckets = (newWater - current) / 64;

            if (consumedBuckets > 0) {
                setWater(thisStack, newWater);
                if (!player.method_7337()) {
                    otherStack.method_7934(consumedBuckets);
                    for (int i = 0; i < consumedBuckets; i++) {
                        if (!player.method_31548().method_7394(new class_1799(class_1802.field_8550))) {
                            player.method_7328(new class_1799(class_1802.field_8550), false);
                        }
                    }
                }
                // Only the client-side call shows the fill message.
                if (level.field_9236) {
                    player.method_7353(class_2561.method_43469("item.gearbound.water_canister.refilled", newWater, MAX_WATER), true);
                }
                return class_1271.method_22427(thisStack);
            }
        }
        return class_1271.method_22430(thisStack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        int water = getWater(stack);
        tooltip.add(class_2561.method_43469("item.gearbound.water_canister.tooltip.water", water, MAX_WATER)
                .method_27692(class_124.field_1065));
    }
}
