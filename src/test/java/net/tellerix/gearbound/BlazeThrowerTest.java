/*
 * Tests the blaze thrower by calling its use, tick and release methods directly on a TestGame
 * instead of going through player input. The tests cover loading coal and water from the off hand,
 * flame reach on mobs, the effects of Blaze Boost and Soul Boost, overheating with water cooling,
 * a sneaking charged blast with a cooldown, refilling from canisters, and a use with no fuel. Each
 * test gets a fresh game and a thrower stack from game.hold, and reads or writes the stack's
 * "fuel", "water" and "overheat" tags.
 */
package net.tellerix.gearbound;

import static java.util.Collections.nCopies;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.item.ModItems;

import org.junit.jupiter.api.Test;

class BlazeThrowerTest {
    private final TestGame game = new TestGame();
    private final class_1799 thrower = game.hold(ModItems.BLAZE_THROWNER);

    private static class_1269 use(TestGame game) {
        // Static and given the game so the no-fuel test can run it against its own TestGame; it
        // returns only the class_1269 part of the item's result.
        return ModItems.BLAZE_THROWNER.method_7836(game.world, game.player, class_1268.field_5808).method_5467();
    }

    /** Use, hold for the given ticks as the game does (the use finishes unreleased when its time runs out), release. */
    private class_1269 charge(int ticks) {
        class_1269 result = use(game);
        // left starts at the item's use duration and counts down, and each tick call receives the
        // remaining count, as the game would pass it.
        int left = ModItems.BLAZE_THROWNER.method_7881(thrower);
        // The loop also stops once left reaches 0, so a ticks value longer than the duration
        // cannot count below zero.
        for (int i = 0; i < ticks && left > 0; i++) ModItems.BLAZE_THROWNER.method_7852(game.world, game.player, thrower, left--);
        if (left > 0) ModItems.BLAZE_THROWNER.method_7840(thrower, game.world, game.player, left);
        return result;
    }

    private int nbt(String key) {
        return thrower.method_7969().method_10550(key);
    }

    private void put(String key, int value) {
        thrower.method_7948().method_10569(key, value);
    }

    @Test
    void loadsCoalAndWaterThenShootsFlameFiveBlocks() {
        // Twenty coal load as 20 fuel, one point per item.
        game.offHand(class_1802.field_8713, 20);
        use(game);
        assertEquals(20, nbt("fuel"));
        game.offHand(class_1802.field_8705, 2);
        use(game);
        // Two water buckets give 128 water, 64 each, and come back as a stack of 2 empty buckets
        // in inventory slot 1.
        assertEquals(128, nbt("water"));
        class_1799 buckets = game.player.method_31548().field_7547.get(1);
        assertTrue(buckets.method_31574(class_1802.field_8550));
        assertEquals(2, buckets.method_7947());
        assertTrue(game.player.method_6079().method_7960());

        class_1309 near = game.mob(20, 0, 0, 3);
        class_1309 far = game.mob(20, 0, 0, 7);
        // The mobs stand at 3 and 7 along the same axis. One shot costs 1 fuel and adds 1
        // overheat, and only the near mob reads 80 from method_20802.
        assertEquals(class_1269.field_5812, use(game));
        assertEquals(19, nbt("fuel"));
        assertEquals(1, nbt("overheat"));
        assertEquals(80, near.method_20802());
        assertEquals(0, far.method_20802());
    }

    @Test
    void blazeBoostReachesEightBlocksAndSoulFireBurnsThreeSecondsInSoulFlames() {
        put("fuel", 10);
        thrower.method_7978(ModEnch.BLAZE_BOOST, 1);
        class_1309 far = game.mob(20, 0, 0, 7);
        use(game);
        // With Blaze Boost the mob at 7, which was out of reach before, now reads 80.
        assertEquals(80, far.method_20802());
        thrower.method_7978(ModEnch.SOUL_BOOST, 1);
        class_1309 mob = game.mob(20, 0, 0, 3);
        List<class_2394> particles = ((class_3218) game.world).particles;
        // The particle list is cleared first, so only this shot's particles are compared.
        particles.clear();
        use(game);
        // Soul Boost added on top changes the value to 60 and the shot's particles to nine of
        // field_22246.
        assertEquals(60, mob.method_20802());
        assertEquals(nCopies(9, class_2398.field_22246), particles);
    }

    @Test
    void overheatBurnsThePlayerAndCoolsWithWaterOnlyAfterThePause() {
        put("fuel", 10);
        put("water", 64);
        put("overheat", 99);
        // Starting at 99 overheat, one shot reaches 100. This sets the player's method_20802 value
        // to 100 and sends the overheated message.
        use(game);
        assertEquals(100, game.player.method_20802());
        assertEquals("item.gearbound.blazethrower.overheated", game.lastMessage());
        // Overheat holds at 100 for 40 ticks. On tick 41 it drops by one point, which costs one
        // point of water (64 to 63).
        game.tick(40);
        assertEquals(100, nbt("overheat"));
        game.tick(1);
        assertEquals(99, nbt("overheat"));
        assertEquals(63, nbt("water"));
        // With the water tank empty, the next tick leaves overheat at 99.
        put("water", 0);
        game.tick(1);
        assertEquals(99, nbt("overheat"));
    }

    @Test
    void sneakingWithBlazeBoostChargesABlastReleasedFromFortyTicksOn() {
        put("fuel", 30);
        thrower.method_7978(ModEnch.BLAZE_BOOST, 1);
        game.player.method_5660(true);
        class_1309 mob = game.mob(20, 1, 0, 1);
        // Sneaking with Blaze Boost makes use return field_21466 and start a charge. Releasing
        // after 39 ticks creates no explosion and spends no fuel.
        assertEquals(class_1269.field_21466, charge(39));
        assertTrue(game.world.explosions.isEmpty());
        assertEquals(30, nbt("fuel"));

        // At 40 ticks the release creates an explosion of power 2.5 at y 1.62 and z 2, spends 10
        // fuel and sets overheat to 50. The item then stays on cooldown for exactly 80 ticks.
        charge(40);
        class_1927 blast = game.world.explosions.get(0);
        assertEquals(2.5f, blast.power);
        assertEquals(1.62, blast.y, 1e-6);
        assertEquals(2, blast.z, 1e-6);
        assertEquals(80, mob.method_20802());
        assertEquals(20, nbt("fuel"));
        assertEquals(50, nbt("overheat"));
        game.tick(79);
        assertTrue(game.player.method_7357().method_7904(ModItems.BLAZE_THROWNER));
        game.tick(1);
        assertFalse(game.player.method_7357().method_7904(ModItems.BLAZE_THROWNER));

        thrower.method_7978(ModEnch.SOUL_BOOST, 1);
        charge(40);
        // With Soul Boost as well, the same 40-tick charge doubles the explosion power to 5.
        assertEquals(5f, game.world.explosions.get(1).power);
        charge(80);
        // An 80-tick charge started with no ticks in between still adds a third explosion.
        assertEquals(3, game.world.explosions.size());
    }

    @Test
    void emptyThrowerRefillsFromCanistersOnAnInventoryTick() {
        // A fuel canister holding 100 sits in slot 1 and a water canister holding 30 in slot 2.
        // After a single tick the thrower holds both amounts and both canisters read 0.
        class_1799 fuel = new class_1799(ModItems.FUEL_CANISTER);
        class_1799 water = new class_1799(ModItems.WATER_CANISTER);
        fuel.method_7948().method_10569("fuel", 100);
        water.method_7948().method_10569("water", 30);
        game.player.method_31548().field_7547.set(1, fuel);
        game.player.method_31548().field_7547.set(2, water);
        game.tick(1);
        assertEquals(100, nbt("fuel"));
        assertEquals(30, nbt("water"));
        assertEquals(0, fuel.method_7969().method_10550("fuel"));
        assertEquals(0, water.method_7969().method_10550("water"));
    }

    @Test
    void withoutAnyFuelUseFailsWithAMessage() {
        // Uses its own TestGame(true) instance, named client, because the thrower field belongs to
        // the other game. The use returns field_5814 with the no_fuel message.
        TestGame client = new TestGame(true);
        client.hold(ModItems.BLAZE_THROWNER);
        assertEquals(class_1269.field_5814, use(client));
        assertEquals("item.gearbound.blazethrower.no_fuel", client.lastMessage());
    }
}
