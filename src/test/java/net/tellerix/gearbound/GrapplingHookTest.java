/*
 * Tests the grappling hook on a TestGame. The tests cover loading fuel from the off hand, hooking
 * a block and pulling the player, retracting, refusing without fuel, refilling from a canister,
 * Live Mixer hooks on mobs, and clearing on the player's death. The hook state is read through
 * GrapplingState.get for the player. In every case shown, an attach costs 1 fuel: 15 to 14, 20 to
 * 19, and 10 to 8 after two attaches.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.item.ModItems;
import net.tellerix.gearbound.item.custom.FuelCanisterItem;
import net.tellerix.gearbound.item.custom.GrapplingState;

import org.junit.jupiter.api.Test;

class GrapplingHookTest {
    private final TestGame game = new TestGame();
    private final class_1799 hook = game.hold(ModItems.HOOK);

    private void use() {
        hook.method_7909().method_7836(game.world, game.player, class_1268.field_5808);
    }

    private int fuel(class_1799 stack) {
        // Gives 0 when method_7985 is false, so a stack without tags can be checked without
        // creating them.
        return stack.method_7985() ? stack.method_7969().method_10550("fuel") : 0;
    }

    private static void assertVec(class_243 expected, class_243 actual) {
        // Compares the length of the difference vector within 1e-6 and prints the actual vector on
        // failure.
        assertEquals(0, actual.method_1020(expected).method_1033(), 1e-6, actual.toString());
    }

    @Test
    void loadsFuelHooksABlockPullsThePlayerAndRetracts() {
        // Fuel is loaded while sneaking: 10 coal and then 5 of field_8665 add up to 15, reported
        // with the 512 cap. Sneaking is turned off before the hook is fired.
        game.player.method_5660(true);
        game.offHand(class_1802.field_8713, 10);
        use();
        game.offHand(class_1802.field_8665, 5);
        use();
        assertEquals("item.gearbound.grappling_hook.manual_refueled[15, 512]", game.lastMessage());
        assertEquals(15, fuel(hook));
        assertTrue(game.player.method_6079().method_7960());

        game.player.method_5660(false);
        game.world.method_8501(new class_2338(0, 1, 39), class_2246.field_10445.method_9564());
        use();
        assertEquals(14, fuel(hook));
        assertEquals("item.gearbound.grappling_hook.attached_block", game.lastMessage());

        // For each of the first three ticks, z velocity grows by about 0.15 (tolerance 0.051), x
        // drift stays within 0.051 per tick so far, and y stays at 0.
        double along = 0;
        for (int i = 0; i < 3; i++) {
            game.tick(1);
            class_243 v = game.player.method_18798();
            assertEquals(0.15, v.field_1350 - along, 0.051);
            assertEquals(0, v.field_1352, 0.051 * (i + 1));
            assertEquals(0, v.field_1351, 1e-3);
            along = v.field_1350;
        }
        game.tick(20);
        class_243 v = game.player.method_18798();
        // After 20 more ticks the speed is exactly 1.5, with more than 1.2 of it along z.
        assertEquals(1.5, v.method_1033(), 1e-9);
        assertTrue(v.field_1350 > 1.2, v.toString());

        use();
        assertEquals("item.gearbound.grappling_hook.retracted", game.lastMessage());
        game.tick(5);
        // After the retract, five more ticks leave the velocity as it was.
        assertVec(v, game.player.method_18798());
    }

    @Test
    void noFuelRefusesButACanisterRefillsAnEmptyHook() {
        game.world.method_8501(new class_2338(0, 1, 10), class_2246.field_10445.method_9564());
        use();
        assertEquals("item.gearbound.grappling_hook.no_fuel", game.lastMessage());
        // With no fuel, a use aimed at the block 10 ahead sends no_fuel and leaves the state
        // inactive.
        assertFalse(GrapplingState.get(game.player).active);

        class_1799 canister = new class_1799(ModItems.FUEL_CANISTER);
        FuelCanisterItem.setFuel(canister, 20);
        game.player.method_31548().field_7547.set(5, canister);
        // A canister with 20 in slot 5 empties fully into the hook on this use, and attaching then
        // costs 1.
        use();
        assertEquals(19, fuel(hook));
        assertEquals(0, FuelCanisterItem.getFuel(canister));
        assertEquals("item.gearbound.grappling_hook.attached_block", game.lastMessage());
    }

    @Test
    void liveMixerPullsThePlayerToAHeavyTargetLetsGoWhenItDiesAndPullsALightOne() {
        hook.method_7978(ModEnch.LIVE_MIXER, 1);
        hook.method_7948().method_10569("fuel", 10);
        class_1309 heavy = game.mob(100, 0, 0, 10);
        use();
        assertEquals("item.gearbound.grappling_hook.attached_entity", game.lastMessage());
        game.tick(1);
        // With Live Mixer the hook takes the heavy mob 10 ahead. After one tick the player moves
        // at 0.15 along the direction from (0, 1.62, 0) to (0, 0.9, 10), and the mob stays still.
        assertVec(new class_243(0, 0.9 - 1.62, 10).method_1029().method_1021(0.15), game.player.method_18798());
        assertVec(new class_243(0, 0, 0), heavy.method_18798());
        heavy.method_6033(0);
        // After method_6033(0) on the heavy mob, the next tick ends the grapple.
        game.tick(1);
        assertFalse(GrapplingState.get(game.player).active);

        // Velocity and position are reset to zero so the second hook starts from the origin.
        game.player.method_18799(new class_243(0, 0, 0));
        game.player.method_5814(0, 0, 0);
        class_1309 light = game.mob(20, 0, 0, 5);
        use();
        game.tick(1);
        assertVec(new class_243(0, 0, 0), game.player.method_18798());
        // The light mob at 5 is pulled instead, at 0.15 toward the player, while the player stays
        // still. The two attaches together used 2 of the 10 fuel.
        assertVec(new class_243(0, 1.62 - 0.9, -5).method_1029().method_1021(0.15), light.method_18798());
        assertEquals(8, fuel(hook));
    }

    @Test
    void playerDeathClearsTheHook() {
        hook.method_7948().method_10569("fuel", 10);
        game.world.method_8501(new class_2338(0, 1, 10), class_2246.field_10445.method_9564());
        use();
        game.player.method_6033(0);
        // One tick after method_6033(0) on the player, the state is inactive, the target is null
        // and the player's velocity is zero.
        game.tick(1);
        GrapplingState state = GrapplingState.get(game.player);
        assertFalse(state.active);
        assertNull(state.target);
        assertVec(new class_243(0, 0, 0), game.player.method_18798());
    }
}
