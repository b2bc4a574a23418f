/*
 * Checks that, once a TestGame exists, seven item ids, six enchantment ids and the id
 * gearbound:gearbound in field_44687 each resolve to a non-null registry entry.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class GearBoundTest {
    @Test
    void startRegistersItemsEnchantmentsAndGroup() {
        new TestGame();
        // The ids must match the registered paths exactly, spellings such as blaze_throwner and
        // soul_fire_boost included.
        for (String id : new String[] {"hand_mixer", "hand_drill", "hand_press", "blaze_throwner", "fuel_canister", "water_canister", "rocket_boots"}) {
            assertNotNull(class_7923.field_41178.method_10223(new class_2960("gearbound", id)), id);
        }
        for (String id : new String[] {"live_mixer", "blaze_boost", "soul_fire_boost", "hand_press_charm", "drill_speed", "focused_drill"}) {
            assertNotNull(class_7923.field_41176.method_10223(new class_2960("gearbound", id)), id);
        }
        assertNotNull(class_7923.field_44687.method_10223(new class_2960("gearbound", "gearbound")));
    }
}
