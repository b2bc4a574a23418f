/*
 * Tests the fuel and water canisters, which load from the off hand when used on a block and, for
 * water, also on a plain use. The tests check the 512 cap, the empty buckets handed back and the
 * tooltip. The helpers build a use context with no hit result and turn the tooltip lines into one
 * string, which the assertions compare as a key followed by bracketed arguments.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2561;
import net.tellerix.gearbound.item.ModItems;

import org.junit.jupiter.api.Test;

class CanisterTest {
    private final TestGame game = new TestGame();

    private class_1269 useOnBlock(class_1799 stack) {
        // The hit result is null, so these tests depend on block use succeeding without a clicked
        // block.
        return stack.method_7909().method_7884(new class_1838(game.player, class_1268.field_5808, null));
    }

    private String tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, game.world, lines, null);
        return lines.toString();
    }

    @Test
    void fuelCanisterTakesOnlyTheCoalThatFitsUnder512() {
        class_1799 canister = game.hold(ModItems.FUEL_CANISTER);
        canister.method_7948().method_10569("fuel", 500);
        class_1799 coal = game.offHand(class_1802.field_8713, 64);
        // With 500 already stored, only 12 of the 64 coal fit under 512, leaving 52 in the off
        // hand.
        assertEquals(class_1269.field_5812, useOnBlock(canister));
        assertEquals(512, canister.method_7969().method_10550("fuel"));
        assertEquals(52, coal.method_7947());
        // The two tooltip arguments are the stored amount and the cap, here 512 and 512.
        assertEquals("[item.gearbound.fuel_canister.tooltip[512, 512]]", tooltip(canister));
    }

    @Test
    void waterCanisterTakesBucketsOnBlockAndOnUseUpTo512AndGivesEmptyOnesBack() {
        class_1799 canister = game.hold(ModItems.WATER_CANISTER);
        game.offHand(class_1802.field_8705, 2);
        // Two buckets at 64 each give 128, and the empties land in slot 1 as a stack of 2.
        assertEquals(class_1269.field_5812, useOnBlock(canister));
        assertEquals(128, canister.method_7969().method_10550("water"));
        class_1799 empty = game.player.method_31548().field_7547.get(1);
        assertEquals(class_1802.field_8550, empty.method_7909());
        assertEquals(2, empty.method_7947());

        class_1799 full = game.offHand(class_1802.field_8705, 8);
        // Eight more buckets meet 384 units of room, which takes 6 of them. That leaves 2 full
        // buckets, and the 6 empties join the earlier 2 to make 8.
        assertEquals(class_1269.field_5812, ModItems.WATER_CANISTER.method_7836(game.world, game.player, class_1268.field_5808).method_5467());
        assertEquals(512, canister.method_7969().method_10550("water"));
        assertEquals(2, full.method_7947());
        assertEquals(8, empty.method_7947());
        assertEquals("[item.gearbound.water_canister.tooltip.water[512, 512]]", tooltip(canister));
    }
}
