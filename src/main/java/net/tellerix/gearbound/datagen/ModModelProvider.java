/*
 * Data-generation model provider that emits no block-state models and one item model, passing
 * ModItems.ROCKET_BOOTS to method_48523.
 */
package net.tellerix.gearbound.datagen;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1738;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.tellerix.gearbound.item.ModItems;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockModelGenerator) {

    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // The cast requires ROCKET_BOOTS to be a class_1738; any other item type throws
        // ClassCastException here.
        itemModelGenerator.method_48523((class_1738) ModItems.ROCKET_BOOTS);


    }
}
