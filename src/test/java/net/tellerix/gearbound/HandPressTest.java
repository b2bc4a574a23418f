/*
 * Tests the hand press. A plain hit knocks the target and starts a 60-tick cooldown. A charged
 * release after 40 ticks costs 10 fuel, launches a nearby target, creates an explosion and starts
 * a 120-tick cooldown. The tests also cover refusals without fuel or during a cooldown, the Hand
 * Press Charm effect, releases with no target and the tooltip. The charge is counted in the
 * stack's "charge" tag, which reaches at most 40.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.simibubi.create.AllSoundEvents;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_2561;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.item.ModItems;

import org.junit.jupiter.api.Test;

class HandPressTest {
    private static final class_1792 PRESS = ModItems.HAND_PRESS;

    private static int nbt(class_1799 press, String key) {
        return press.method_7969().method_10550(key);
    }

    private static class_1799 press(TestGame game, int fuel) {
        class_1799 press = game.hold(PRESS);
        press.method_7948().method_10569("fuel", fuel);
        return press;
    }

    /** Use, hold for the given ticks as the game does (the use finishes unreleased when its time runs out), release. */
    private static void charge(TestGame game, class_1799 press, int ticks) {
        // Each charge must begin with a use returning field_21466 and leave method_6115 true for
        // the player.
        assertEquals(class_1269.field_21466, PRESS.method_7836(game.world, game.player, class_1268.field_5808).method_5467());
        assertTrue(game.player.method_6115());
        int left = PRESS.method_7881(press);
        for (int i = 0; i < ticks && left > 0; i++) PRESS.method_7852(game.world, game.player, press, left--);
        // Before release the tag equals the ticks held, up to 40, so an 80-tick hold still reads
        // 40.
        assertEquals(Math.min(ticks, 40), nbt(press, "charge"));
        if (left > 0) PRESS.method_7840(press, game.world, game.player, left);
    }

    private static boolean coolingDown(TestGame game) {
        return game.player.method_7357().method_7904(PRESS);
    }

    @Test
    void loadsCoalHitsAndReleasesAChargedBlow() {
        TestGame game = new TestGame();
        class_1799 press = game.hold(PRESS);
        game.offHand(class_1802.field_8713, 20);
        PRESS.method_7836(game.world, game.player, class_1268.field_5808);
        assertEquals(20, nbt(press, "fuel"));
        assertTrue(game.player.method_6079().method_7960());

        class_1309 mob = game.mob(20, 0, 0, 1);
        // A plain hit on the mob 1 ahead costs 1 fuel, sets its z velocity to 1.5 and plays the
        // press activation sound. The cooldown then lasts exactly 60 ticks.
        assertTrue(PRESS.method_7873(press, mob, game.player));
        assertEquals(19, nbt(press, "fuel"));
        assertEquals(1.5, mob.method_18798().field_1350);
        assertTrue(game.world.sounds.contains(AllSoundEvents.MECHANICAL_PRESS_ACTIVATION.getMainEvent()));
        game.tick(59);
        assertTrue(coolingDown(game));
        game.tick(1);
        assertFalse(coolingDown(game));

        class_1309 far = game.mob(20, 0, 0, 4);
        class_1309 near = game.mob(20, 1, 0, 1);
        // After a 40-tick charge the near mob gets z velocity 5.0 and the far one at 4 does not
        // move. The release spends 10 fuel and creates an explosion of power 1.5 at x 1.0, and the
        // cooldown lasts exactly 120 ticks.
        charge(game, press, 40);
        assertEquals(9, nbt(press, "fuel"));
        assertEquals(5.0, near.method_18798().field_1350);
        assertEquals(0.0, far.method_18798().method_1033());
        class_1927 explosion = game.world.explosions.get(0);
        assertEquals(1.5f, explosion.power);
        assertEquals(1.0, explosion.x);
        game.tick(119);
        assertTrue(coolingDown(game));
        game.tick(1);
        assertFalse(coolingDown(game));
    }

    @Test
    void hitWithoutFuelOrDuringCooldownOnlySaysSo() {
        TestGame game = new TestGame();
        class_1799 press = press(game, 0);
        class_1309 mob = game.mob(20, 0, 0, 1);
        // With 0 fuel the hit fails with the no_fuel message.
        assertFalse(PRESS.method_7873(press, mob, game.player));
        assertEquals("item.gearbound.hand_press.no_fuel", game.lastMessage());

        press = press(game, 5);
        // A 60-tick cooldown set by hand makes the hit fail with the recharging message, with no
        // fuel spent and the mob unmoved.
        game.player.method_7357().method_7906(PRESS, 60);
        assertFalse(PRESS.method_7873(press, mob, game.player));
        assertEquals("item.gearbound.hand_press.recharging", game.lastMessage());
        assertEquals(5, nbt(press, "fuel"));
        assertEquals(0.0, mob.method_18798().method_1033());
    }

    @Test
    void handPressCharmSlowsTheTargetAndThrowsThePlayerBack() {
        TestGame game = new TestGame();
        class_1799 press = press(game, 5);
        press.method_7978(ModEnch.HAND_PRESS_CHARM, 1);
        class_1309 mob = game.mob(20, 0, 0, 1);
        // With the charm the target gets effect field_5909 and is not moved, and the player's z
        // velocity becomes -1.5.
        assertTrue(PRESS.method_7873(press, mob, game.player));
        assertTrue(mob.method_6059(class_1294.field_5909));
        assertEquals(0.0, mob.method_18798().method_1033());
        assertEquals(-1.5, game.player.method_18798().field_1350);
    }

    @Test
    void releaseBelowFullChargeDoesNothingAndFromFullChargeOnThrowsThePlayerBackWithNoTarget() {
        TestGame game = new TestGame();
        class_1799 press = press(game, 20);
        // Released after 39 ticks, the press spends no fuel, the charge resets to 0 and no
        // cooldown starts.
        charge(game, press, 39);
        assertEquals(20, nbt(press, "fuel"));
        assertEquals(0, nbt(press, "charge"));
        assertFalse(coolingDown(game));

        // At 40 ticks with no mob nearby, the release still costs 10 fuel, pushes the player to z
        // velocity -1.5, starts the cooldown and sends no_target_recoil, but creates no explosion.
        charge(game, press, 40);
        assertEquals(10, nbt(press, "fuel"));
        assertTrue(coolingDown(game));
        assertTrue(game.world.explosions.isEmpty());
        assertEquals(-1.5, game.player.method_18798().field_1350);
        assertEquals("item.gearbound.hand_press.no_target_recoil", game.lastMessage());
        // The helper's first assertion shows that use still starts a charge while that cooldown
        // runs, and this hold spends the last 10 fuel.
        charge(game, press, 80);
        assertEquals(0, nbt(press, "fuel"));
    }

    @Test
    void tooltipListsFuelAndCharge() {
        TestGame game = new TestGame();
        class_1799 press = press(game, 20);
        // One tick call with 60 remaining adds one charge point, so the tooltip shows fuel 20 of
        // 256 and charge 1 of 40.
        PRESS.method_7852(game.world, game.player, press, 60);
        List<class_2561> tooltip = new ArrayList<>();
        PRESS.method_7851(press, null, tooltip, null);
        assertEquals("[item.gearbound.hand_press.tooltip.fuel[20, 256], item.gearbound.hand_press.tooltip.charge[1, 40]]", tooltip.toString());
    }
}
