// Stand-in for Fabric Loader's server launcher: reads fabric.mod.json from the class path, calls the mod's
// "main" entrypoints, then either runs the stand-in server for one second of game time (20 ticks) and lists
// what the mod registered, or, with -Dfabric-api.datagen, runs the "fabric-datagen" entrypoints into
// -Dfabric-api.datagen.output-dir.

package net.fabricmc.loader.impl.launch.knot;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class KnotServer {
    public static void main(String[] args) throws Exception {
        JsonObject mod;
        // Only one fabric.mod.json is read, whereas Fabric Loader reads every mod's.
        try (Reader reader = new InputStreamReader(KnotServer.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String modId = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }

        if (System.getProperty("fabric-api.datagen") != null) {
            Path output = Path.of(System.getProperty("fabric-api.datagen.output-dir"));
            FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId, output));
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("fabric-datagen")) {
                ((DataGeneratorEntrypoint) create(entrypoint)).onInitializeDataGenerator(generator);
            }
            generator.run();
            System.out.println("Data generated for " + modId + " in " + output);
            return;
        }

        MinecraftServer server = new MinecraftServer() { };
        for (int tick = 0; tick < 20; tick++) {
            server.method_3748(() -> true);
        }
        list("Items", class_7923.field_41178, modId);
        list("Enchantments", class_7923.field_41176, modId);
        list("Item groups", class_7923.field_44687, modId);
        System.out.println("Server stopped after 20 ticks");
    }

    /**
     * Entrypoints must be plain class names with a public no-argument constructor; Fabric Loader
     * also accepts adapter objects and Class::member references.
     */
    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
    }

    private static <T> void list(String title, class_2378<T> registry, String modId) {
        System.out.println(title + " registered by " + modId + ":");
        for (T entry : registry) {
            String id = registry.method_10221(entry).toString();
            if (id.startsWith(modId + ":")) System.out.println("  " + id);
        }
    }
}
