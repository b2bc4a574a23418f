/*
 * Checks each of the six mod enchantments against the four mod tools. Each enchantment must accept
 * the tool named in its row and reject the other three, return true from method_25949 and false
 * from method_25950, and report the row's number from method_8183.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.item.ModItems;

import org.junit.jupiter.api.Test;

class EnchantmentTest {
    @Test
    void eachEnchantmentFitsOnlyItsToolIsOfferedOnBooksNeverAtRandom() {
        new TestGame();
        List<class_1792> tools = List.of(ModItems.HOOK, ModItems.BLAZE_THROWNER, ModItems.HAND_PRESS, ModItems.HAND_DRILL);
        // Each row lists the enchantment, the single tool it fits and the expected method_8183
        // value: 3 for DRILL_SPEED and 1 for the others.
        Object[][] table = {
                {ModEnch.LIVE_MIXER, ModItems.HOOK, 1},
                {ModEnch.BLAZE_BOOST, ModItems.BLAZE_THROWNER, 1},
                {ModEnch.SOUL_BOOST, ModItems.BLAZE_THROWNER, 1},
                {ModEnch.HAND_PRESS_CHARM, ModItems.HAND_PRESS, 1},
                {ModEnch.DRILL_SPEED, ModItems.HAND_DRILL, 3},
                {ModEnch.FOCUSED_DRILL, ModItems.HAND_DRILL, 1}};
        for (Object[] row : table) {
            class_1887 ench = (class_1887) row[0];
            for (class_1792 tool : tools) {
                // The expected answer comes from reference equality with row[1], and the message
                // names both classes so a failure shows which pair broke.
                assertEquals(tool == row[1], ench.method_8192(new class_1799(tool)), ench.getClass().getSimpleName() + " on " + tool.getClass().getSimpleName());
            }
            assertTrue(ench.method_25949(), ench.getClass().getSimpleName());
            assertFalse(ench.method_25950(), ench.getClass().getSimpleName());
            assertEquals(row[2], ench.method_8183());
        }
    }
}
