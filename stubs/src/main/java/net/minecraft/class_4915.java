// Stand-in for Minecraft 1.20.1's ItemModelGenerator (class_4915): writes item models under the data output folder.

package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class class_4915 {
    private final Path output;

    public class_4915(Path output) {
        this.output = output;
    }

    /**
     * Writes only the plain generated model; Minecraft's version also adds an override model for
     * each armor trim material.
     */
    public void method_48523(class_1738 armor) {
        class_2960 id = class_7923.field_41178.method_10221(armor);
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.namespace + ":item/" + id.path);
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/generated");
        model.add("textures", textures);
        Path file = output.resolve("assets/" + id.namespace + "/models/item/" + id.path + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(model) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
