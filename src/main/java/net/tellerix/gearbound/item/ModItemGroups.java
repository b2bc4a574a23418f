/*
 * Builds one creative item group and registers it, keeping the result in the static
 * GEARBOUND_GROUP. The group's entries are seven ModItems items followed by eight enchanted books.
 */
package net.tellerix.gearbound.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1889;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.tellerix.gearbound.enchantment.ModEnch;

public class ModItemGroups {
    /**
     * Null until registerItemGroups runs, then holds the group instance that was registered.
     */
    public static class_1761 GEARBOUND_GROUP;

    public static void registerItemGroups(){

        // The lambdas passed to method_47320 and method_47317 run only when they are invoked, so
        // the ModItems and ModEnch fields are read then, not at this line.
        GEARBOUND_GROUP = FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemgroup.gearbound"))
                .method_47320(() -> new class_1799(ModItems.HOOK))
                .method_47317((parameters, entries) -> {
                    entries.method_45421(ModItems.HOOK);
                    entries.method_45421(ModItems.HAND_PRESS);
                    entries.method_45421(ModItems.HAND_DRILL);
                    entries.method_45421(ModItems.BLAZE_THROWNER);
                    entries.method_45421(ModItems.ROCKET_BOOTS);
                    entries.method_45421(ModItems.FUEL_CANISTER);
                    entries.method_45421(ModItems.WATER_CANISTER);




                    // Each book comes from class_1772.method_7808 with one class_1889 pairing an
                    // enchantment and a level; DRILL_SPEED gets books at levels 1, 2 and 3, and
                    // the rest get level 1.
                    class_1799 blazeBoostBook = class_1772.method_7808(new class_1889(ModEnch.BLAZE_BOOST, 1));
                    class_1799 soulBoostBook = class_1772.method_7808(new class_1889(ModEnch.SOUL_BOOST, 1));
                    class_1799 drillSpeedBook1 = class_1772.method_7808(new class_1889(ModEnch.DRILL_SPEED, 1));
                    class_1799 drillSpeedBook2 = class_1772.method_7808(new class_1889(ModEnch.DRILL_SPEED, 2));
                    class_1799 drillSpeedBook3 = class_1772.method_7808(new class_1889(ModEnch.DRILL_SPEED, 3));
                    class_1799 focusedDrillBook = class_1772.method_7808(new class_1889(ModEnch.FOCUSED_DRILL, 1));
                    class_1799 handPressCharmBook = class_1772.method_7808(new class_1889(ModEnch.HAND_PRESS_CHARM, 1));
                    class_1799 liveMixerBook = class_1772.method_7808(new class_1889(ModEnch.LIVE_MIXER, 1));

                    // Books go through method_45420 as ready stacks, while the items above go
                    // through method_45421.
                    entries.method_45420(blazeBoostBook);
                    entries.method_45420(soulBoostBook);
                    entries.method_45420( drillSpeedBook1);
                    entries.method_45420( drillSpeedBook2);
                    entries.method_45420( drillSpeedBook3);
                    entries.method_45420( focusedDrillBook);
                    entries.method_45420( handPressCharmBook);
                    entries.method_45420( liveMixerBook);
                })

                .method_47324();
        // Registers into class_7923.field_44687, with gearbound as both namespace and path.
        class_2378.method_10230(class_7923.field_44687, new class_2960("gearbound", "gearbound"), GEARBOUND_GROUP);
    }
    }
