/*
 * Checks the mod's creative group after its entries are built: seven mod items in a fixed order,
 * then eight field_8598 stacks, each holding one mod enchantment at a set level.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.tellerix.gearbound.enchantment.ModEnch;
import net.tellerix.gearbound.item.ModItemGroups;
import net.tellerix.gearbound.item.ModItems;

import org.junit.jupiter.api.Test;

class ItemGroupTest {
    @Test
    void groupListsTheItemsThenTheEnchantedBooks() {
        // A TestGame's static block initializes the mod, which registers the group before it is
        // used.
        new TestGame();
        ModItemGroups.GEARBOUND_GROUP.method_47306(new class_1761.class_8128());
        List<class_1799> stacks = List.copyOf(ModItemGroups.GEARBOUND_GROUP.method_47313());

        assertEquals(List.of(ModItems.HOOK, ModItems.HAND_PRESS, ModItems.HAND_DRILL, ModItems.BLAZE_THROWNER, ModItems.ROCKET_BOOTS,
                ModItems.FUEL_CANISTER, ModItems.WATER_CANISTER, class_1802.field_8598, class_1802.field_8598, class_1802.field_8598,
                class_1802.field_8598, class_1802.field_8598, class_1802.field_8598, class_1802.field_8598, class_1802.field_8598),
                stacks.stream().map(class_1799::method_7909).toList());
        // skip(7) passes over the seven mod items, so only the eight book stacks at indexes 7 to
        // 14 are compared; DRILL_SPEED takes three of them, one each for levels 1, 2 and 3.
        assertEquals(List.of(Map.of(ModEnch.BLAZE_BOOST, 1), Map.of(ModEnch.SOUL_BOOST, 1), Map.of(ModEnch.DRILL_SPEED, 1),
                Map.of(ModEnch.DRILL_SPEED, 2), Map.of(ModEnch.DRILL_SPEED, 3), Map.of(ModEnch.FOCUSED_DRILL, 1),
                Map.of(ModEnch.HAND_PRESS_CHARM, 1), Map.of(ModEnch.LIVE_MIXER, 1)),
                stacks.stream().skip(7).map(class_1890::method_8222).toList());
    }
}
