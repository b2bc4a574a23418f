/*
 * Runs the data generator entry point into a JUnit temporary directory, then reads back the rocket
 * boots item model JSON. It checks that the model has the minecraft:item/generated parent and a
 * layer0 texture of gearbound:item/rocket_boots.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    @Test
    void datagenEntrypointWritesRocketBootsModel(@TempDir Path output) throws Exception {
        // The instance is never kept; only its construction before the generator is built matters
        // here.
        new TestGame();
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput("gearbound", output));
        new GearBoundDataGenerator().onInitializeDataGenerator(generator);
        // run writes every provider's files under output, and the model is then read from its
        // assets/gearbound path.
        generator.run();

        JsonObject model = JsonParser.parseString(Files.readString(output.resolve("assets/gearbound/models/item/rocket_boots.json"))).getAsJsonObject();
        assertEquals("minecraft:item/generated", model.get("parent").getAsString());
        assertEquals("gearbound:item/rocket_boots", model.getAsJsonObject("textures").get("layer0").getAsString());
    }
}
