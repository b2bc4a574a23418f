// Stand-in for Fabric API's FabricModelProvider: hands the model generators to the mod's provider.

package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() {
        // Nothing is written here; Fabric API's version writes the generated block state and model
        // JSON files.
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915(output.getPath()));
    }
}
