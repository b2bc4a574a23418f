/*
 * Tests the hand drill. The tests cover loading fuel and water from the off hand, breaking a 3x3
 * area of a cobblestone wall, drawing fuel and water from canisters, leaving an unbreakable block,
 * the focused single-block mode, mining speed, failing off-hand uses and the tooltip. The wall
 * covers z 2, x -2 to 2 and y 0 to 3. The mine helper first calls the drill's method_7885 and then
 * fires PlayerBlockBreakEvents.BEFORE, expecting false because GearBound's listener hands the
 * break to a drill in the main hand. Tank levels are read from the "fuel" and "water" tags.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.item.ModItems;
import net.tellerix.gearbound.item.custom.FuelCanisterItem;
import net.tellerix.gearbound.item.custom.WaterCanisterItem;

import org.junit.jupiter.api.Test;

class HandDrillTest {
    private static final class_1792 DRILL = ModItems.HAND_DRILL;
    private static final class_2338 AT = new class_2338(0, 1, 2);
    private static final class_2680 COBBLE = class_2246.field_10445.method_9564();
    /**
     * Block hit at AT on face field_11043, shared by the use-on-block test and the off-hand
     * callback checks.
     */
    private static final class_3965 HIT = new class_3965(new class_243(0, 1, 2), class_2350.field_11043, AT, false);

    /** Cobblestone at z 2, x -2..2, y 0..3, before the player. */
    private static void wall(TestGame game) {
        for (int x = -2; x <= 2; x++) {
            for (int y = 0; y <= 3; y++) game.world.method_8501(new class_2338(x, y, 2), COBBLE);
        }
    }

    private static class_1799 fill(class_1799 drill, int fuel, int water) {
        drill.method_7948().method_10569("fuel", fuel);
        drill.method_7969().method_10569("water", water);
        // Returns the same stack so a call can chain, as in fill(game.hold(DRILL), 5, 5).
        return drill;
    }

    private static void mine(TestGame game, int x, int y) {
        class_2338 pos = new class_2338(x, y, 2);
        class_2680 state = game.world.method_8320(pos);
        assertTrue(DRILL.method_7885(state, game.world, pos, game.player));
        // False here means GearBound's listener passed on the drill's onBlockStartBreak result and
        // the game's own break was cancelled.
        assertFalse(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(game.world, game.player, pos, state, null));
    }

    private static boolean stands(TestGame game, int x, int y) {
        // A block counts as standing when method_26215 is false for its state.
        return !game.world.method_8320(new class_2338(x, y, 2)).method_26215();
    }

    private static String tanks(class_1799 drill) {
        return drill.method_7969().method_10550("fuel") + " fuel, " + drill.method_7969().method_10550("water") + " water";
    }

    private static void assertOffHandUses(class_1269 expected, TestGame game) {
        // Both the block-use and item-use callbacks are fired for the off hand, and each must give
        // the same result.
        assertEquals(expected, UseBlockCallback.EVENT.invoker().interact(game.player, game.world, class_1268.field_5810, HIT));
        assertEquals(expected, UseItemCallback.EVENT.invoker().interact(game.player, game.world, class_1268.field_5810).method_5467());
    }

    @Test
    void loadsCoalAndWaterThenBreaksThe3x3FacingThePlayer() {
        TestGame game = new TestGame();
        wall(game);
        class_1799 drill = game.hold(DRILL);
        game.player.method_5660(true);
        // While sneaking, 10 coal load as 10 fuel and one water bucket as 64 water, and the empty
        // bucket goes to slot 1.
        game.offHand(class_1802.field_8713, 10);
        DRILL.method_7836(game.world, game.player, class_1268.field_5808);
        game.offHand(class_1802.field_8705, 1);
        DRILL.method_7836(game.world, game.player, class_1268.field_5808);
        assertEquals("10 fuel, 64 water", tanks(drill));
        assertTrue(game.player.method_6079().method_7960());
        assertTrue(game.player.method_31548().field_7547.get(1).method_31574(class_1802.field_8550));

        game.player.method_5660(false);
        // Mining (0,1) clears the checked cells of x -1 to 1, y 0 to 2, and leaves (2,1) and (0,3)
        // standing. The whole break costs 1 fuel and 1 water.
        mine(game, 0, 1);
        assertFalse(stands(game, 0, 1) || stands(game, -1, 0) || stands(game, 1, 2) || stands(game, -1, 2) || stands(game, 1, 0));
        assertTrue(stands(game, 2, 1) && stands(game, 0, 3));
        assertEquals("9 fuel, 63 water", tanks(drill));
    }

    @Test
    void loadsFuelWhenUsedOnABlockWithFuelInTheOtherHand() {
        TestGame game = new TestGame();
        class_1799 drill = game.hold(DRILL);
        game.offHand(class_1802.field_8665, 5);
        // Used on a block with 5 of field_8665 in the off hand, the drill loads 5 fuel and returns
        // field_5812.
        assertEquals(class_1269.field_5812, DRILL.method_7884(new class_1838(game.player, class_1268.field_5808, HIT)));
        assertEquals(5, drill.method_7969().method_10550("fuel"));
        assertTrue(game.player.method_6079().method_7960());
    }

    @Test
    void minesOnlyWithFuelWaterAndAnEmptyOffHandTakingThemFromCanisters() {
        TestGame game = new TestGame(true);
        class_1799 drill = game.hold(DRILL);
        // With both tanks empty, method_7885 returns false and sends no_fuel_or_water.
        assertFalse(DRILL.method_7885(COBBLE, game.world, AT, game.player));
        assertEquals("item.gearbound.hand_drill.no_fuel_or_water", game.lastMessage());

        class_1799 fuel = new class_1799(ModItems.FUEL_CANISTER);
        FuelCanisterItem.setFuel(fuel, 300);
        class_1799 water = new class_1799(ModItems.WATER_CANISTER);
        WaterCanisterItem.setWater(water, 50);
        game.player.method_31548().field_7547.set(1, fuel);
        game.player.method_31548().field_7547.set(2, water);
        // The canisters hold 300 fuel and 50 water. Fuel is taken up to 256, leaving 44 in its
        // canister, and all 50 water moves over.
        assertTrue(DRILL.method_7885(COBBLE, game.world, AT, game.player));
        assertEquals("256 fuel, 50 water", tanks(drill));
        assertEquals(44, FuelCanisterItem.getFuel(fuel));
        assertEquals(0, WaterCanisterItem.getWater(water));

        game.offHand(class_1802.field_8713, 1);
        // A single coal in the off hand makes method_7885 refuse, even with both tanks full.
        assertFalse(DRILL.method_7885(COBBLE, game.world, AT, game.player));
    }

    @Test
    void leavesUnbreakableBlocksAndBreaksOneBlockWhenFocusedAndSneaking() {
        TestGame game = new TestGame();
        wall(game);
        fill(game.hold(DRILL), 5, 5);
        // A block built with -1f at (1,1) survives the 3x3 break while its neighbour (-1,1) goes.
        game.world.method_8501(new class_2338(1, 1, 2), new class_2248(-1f).method_9564());
        mine(game, 0, 1);
        assertFalse(stands(game, 0, 1) || stands(game, -1, 1));
        assertTrue(stands(game, 1, 1));

        TestGame focused = new TestGame();
        wall(focused);
        // Focused Drill plus sneaking clears only (0,1), and its four neighbours stay.
        fill(focused.hold(DRILL), 5, 5).method_7978(ModEnch.FOCUSED_DRILL, 1);
        focused.player.method_5660(true);
        mine(focused, 0, 1);
        assertFalse(stands(focused, 0, 1));
        assertTrue(stands(focused, -1, 1) && stands(focused, 1, 1) && stands(focused, 0, 0) && stands(focused, 0, 2));
    }

    @Test
    void miningSpeedIs15Plus10PerDrillSpeedLevelDoubledByFocusedDrill() {
        class_1799 drill = new class_1799(DRILL);
        // Speed starts at 15 and adds 10 per Drill Speed level, so level 2 gives 15 + 20 = 35;
        // Focused Drill then doubles this to 70.
        assertEquals(15f, DRILL.method_7865(drill, COBBLE));
        drill.method_7978(ModEnch.DRILL_SPEED, 2);
        assertEquals(35f, DRILL.method_7865(drill, COBBLE));
        drill.method_7978(ModEnch.FOCUSED_DRILL, 1);
        assertEquals(70f, DRILL.method_7865(drill, COBBLE));
    }

    @Test
    void drillInMainHandMakesOffHandUsesFail() {
        TestGame game = new TestGame();
        game.offHand(class_1802.field_8705, 1);
        // With a water bucket in the off hand and no drill held, both callbacks return field_5811.
        // Holding the drill turns both into field_5814.
        assertOffHandUses(class_1269.field_5811, game);
        game.hold(DRILL);
        assertOffHandUses(class_1269.field_5814, game);
    }

    @Test
    void tooltipListsFuelAndWater() {
        class_1799 drill = fill(new class_1799(DRILL), 9, 63);
        List<class_2561> tooltip = new ArrayList<>();
        DRILL.method_7851(drill, null, tooltip, null);
        // Each tank is listed with its 256 cap, here 9 fuel and 63 water, and a null world is
        // enough to build the tooltip.
        assertEquals("[item.gearbound.hand_drill.tooltip.fuel[9, 256], item.gearbound.hand_drill.tooltip.water[63, 256]]", tooltip.toString());
    }
}
