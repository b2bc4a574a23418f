/*
 * Drives the rocket boots through TestGame ticks. Using the boots loads coal as fuel. Worn while
 * sneaking, they thrust, clear fall distance, change the block below, burn fuel slowly and refill
 * from a carried canister. A hard landing explodes whatever the fuel, and a soft one does not.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.tellerix.gearbound.item.ModItems;
import net.tellerix.gearbound.item.custom.ModArmorMaterials;

import org.junit.jupiter.api.Test;

class RocketBootsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server,
     * world and player.
     */
    private final TestGame game = new TestGame();
    private final class_1657 player = game.player;

    private static int fuel(class_1799 stack) {
        return stack.method_7969().method_10550("fuel");
    }

    /**
     * Each call puts on a new pair of boots with no fuel. The first tick is airborne at the given
     * vertical speed and the second is grounded and still, so the landing comes after a tick of
     * falling at that speed.
     */
    private void wearEmptyBootsAndLand(double fallSpeed) {
        player.method_31548().field_7548.set(0, new class_1799(ModItems.ROCKET_BOOTS));
        player.method_24830(false);
        player.method_18799(new class_243(0, fallSpeed, 0));
        game.tick(1);
        player.method_24830(true);
        player.method_18799(new class_243(0, 0, 0));
        game.tick(1);
    }

    @Test
    void brassBootsLoadCoalAndWhenWornAndSneakingThrustFreezeWaterAndRefill() {
        assertSame(ModArmorMaterials.BRASS, ((class_1738) ModItems.ROCKET_BOOTS).method_7686());
        assertEquals(2, ((class_1738) ModItems.ROCKET_BOOTS).method_7687());
        class_1799 boots = game.hold(ModItems.ROCKET_BOOTS);
        class_1799 coal = game.offHand(class_1802.field_8713, 250);
        ModItems.ROCKET_BOOTS.method_7836(game.world, player, class_1268.field_5808);
        // Of the 250 coal, 200 became 200 fuel and 50 stay in the off hand.
        assertEquals(200, fuel(boots));
        assertEquals(50, coal.method_7947());

        player.method_31548().field_7547.set(0, class_1799.field_8037);
        player.method_31548().field_7548.set(0, boots);
        // With Entity's rotation vector, yaw -90 gives (sin 90°, 0, cos 90°) = (1, 0, 0), so the
        // thrust shows in x only.
        player.method_36456(-90);
        player.method_5660(true);
        player.field_6017 = 4;
        class_2338 below = new class_2338(0, -1, 0);
        game.world.method_8501(below, class_2246.field_10382.method_9564());
        game.tick(1);
        class_243 velocity = player.method_18798();
        assertEquals(0.1, velocity.field_1352, 1e-6);
        assertEquals(0.2, velocity.field_1351, 1e-6);
        assertEquals(0, velocity.field_1350, 1e-6);
        assertEquals(0, player.field_6017);
        assertSame(class_2246.field_10445, game.world.method_8320(below).method_26204());
        // After the first tick of thrust the fuel is still 200; it reaches 199 only after ten
        // ticks in all.
        assertEquals(200, fuel(boots));
        game.tick(9);
        assertEquals(199, fuel(boots));

        class_1799 canister = new class_1799(ModItems.FUEL_CANISTER);
        canister.method_7948().method_10569("fuel", 30);
        player.method_31548().field_7547.set(1, canister);
        // One tick with a 30-fuel canister in inventory slot 1 moves one unit, topping the boots
        // from 199 back to 200 and leaving 29.
        game.tick(1);
        assertEquals(200, fuel(boots));
        assertEquals(29, fuel(canister));
    }

    @Test
    void hardLandingExplodesWithoutFireAndKnocksANearMobAway() {
        class_1309 mob = game.mob(20, 1, -1.5, 0);
        wearEmptyBootsAndLand(-1.5);
        class_1927 blast = game.world.explosions.get(0);
        assertEquals(2f, blast.power);
        assertFalse(blast.createFire);
        // The mob stands at (1, -1.5, 0), one block along +x from the player at the origin, and is
        // pushed 1 along +x and 0.5 up.
        assertEquals(1, mob.method_18798().field_1352, 1e-6);
        assertEquals(0.5, mob.method_18798().field_1351, 1e-6);
    }

    @Test
    void softLandingDoesNotExplodeAndEmptyBootsDoNotThrustButStillLandHard() {
        wearEmptyBootsAndLand(-0.5);
        assertTrue(game.world.explosions.isEmpty());
        player.method_5660(true);
        game.tick(1);
        assertEquals(0, player.method_18798().field_1351);
        // A new empty pair landing at -1.5 still explodes, so the explosion does not depend on
        // fuel.
        wearEmptyBootsAndLand(-1.5);
        assertEquals(1, game.world.explosions.size());
    }
}
