/*
 * Data generation entry point that creates one pack and adds ModModelProvider to it through a
 * constructor reference; DataGenerationTest runs it and checks the model it writes.
 */
package net.tellerix.gearbound;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.tellerix.gearbound.datagen.ModModelProvider;

public class GearBoundDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModModelProvider::new);
    }
}
