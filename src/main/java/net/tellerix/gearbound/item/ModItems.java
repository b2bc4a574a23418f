/*
 * Declares each item as a static final field that is constructed and registered into
 * class_7923.field_41178 under the gearbound namespace while the class initializes.
 * registerModItems only logs, but calling it makes the class load and run those field
 * initializers.
 */
package net.tellerix.gearbound.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.tellerix.gearbound.GearBound;
import net.tellerix.gearbound.item.custom.BlazeThrowerItem;
import net.tellerix.gearbound.item.custom.FuelCanisterItem;
import net.tellerix.gearbound.item.custom.GrapplingHookItem;
import net.tellerix.gearbound.item.custom.HandDrillItem;
import net.tellerix.gearbound.item.custom.HandPressItem;
import net.tellerix.gearbound.item.custom.ModArmorMaterials;
import net.tellerix.gearbound.item.custom.RocketBootsItem;
import net.tellerix.gearbound.item.custom.WaterCanisterItem;

public class ModItems {

    /**
     * Registered under the path hand_mixer with maxCount(1), like the other tools below.
     */
    public static final class_1792 HOOK = registerItem("hand_mixer",
            new GrapplingHookItem(new FabricItemSettings().maxCount(1)));

    public static final class_1792 HAND_DRILL = registerItem("hand_drill",
            new HandDrillItem(
                    new FabricItemSettings()
                            .maxCount(1)
            ));

    public static final class_1792 HAND_PRESS = registerItem("hand_press",
            new HandPressItem(new FabricItemSettings().maxCount(1)));


    public static final class_1792 BLAZE_THROWNER = registerItem("blaze_throwner",
            new BlazeThrowerItem(new FabricItemSettings().maxCount(1)));


    public static final class_1792 FUEL_CANISTER = registerItem("fuel_canister",
            new FuelCanisterItem(new FabricItemSettings().maxCount(1)));


    public static final class_1792 WATER_CANISTER = registerItem("water_canister",
            new WaterCanisterItem(new FabricItemSettings().maxCount(1)));

    /**
     * This is the only item here with maxDamage(212) and no maxCount, and it takes
     * ModArmorMaterials.BRASS as its material.
     */
    public static final class_1792 ROCKET_BOOTS = registerItem("rocket_boots",
            new RocketBootsItem(ModArmorMaterials.BRASS, new FabricItemSettings()
                    .maxDamage(212)));

    /**
     * Returns whatever the registry call returns, so each field holds the registered object.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("gearbound", name), item);
    }

    public static void registerModItems(){
        GearBound.LOGGER.info("Registering Mod Items for gearbound");
    }
}
