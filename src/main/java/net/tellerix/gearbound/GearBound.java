/*
 * Mod entry point that registers, in order, the items, the enchantments, the item groups, the
 * grappling events, an end-of-server-tick handler and the hand drill interaction blocker. It also
 * puts a listener in front of every block break, so the item in mainHandStack decides whether the
 * game's own break goes ahead.
 */
package net.tellerix.gearbound;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.event.GrapplingEvents;
import net.tellerix.gearbound.item.ModItemGroups;
import net.tellerix.gearbound.item.ModItems;
import net.tellerix.gearbound.item.custom.HandDrillInteractionBlocker;
import net.tellerix.gearbound.item.custom.HandDrillItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GearBound implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("gearbound");

    @Override
    public void onInitialize() {
        ModItems.registerModItems();
        ModEnch.registerModEnchantments();
        ModItemGroups.registerItemGroups();
        GrapplingEvents.register();
        ServerTickEvents.END_SERVER_TICK.register(new GrapplingTickHandler());
        HandDrillInteractionBlocker.register();

        // The drill breaks its blocks itself; false cancels the game's own break
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            class_1799 mainHandStack = player.method_6047();
            // The pattern binding gives the drill instance, and its onBlockStartBreak result
            // becomes the event's answer for this break.
            if (mainHandStack.method_7909() instanceof HandDrillItem drill) {
                return drill.onBlockStartBreak(mainHandStack, pos, player);
            }
            // Any other held item lets the break go ahead unchanged.
            return true;
        });
    }
}
