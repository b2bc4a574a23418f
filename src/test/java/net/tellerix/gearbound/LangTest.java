/*
 * Checks en_us.json against the mod in two ways: each item, enchantment and item group registered
 * under the gearbound namespace needs a name, and each quoted item, itemgroup or enchantment key
 * literal in the main sources needs a text.
 */
package net.tellerix.gearbound;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LangTest {
    private static JsonObject lang() throws IOException {
        // If the lang file is missing, getResourceAsStream returns null and the test fails with a
        // NullPointerException instead of an assertion message.
        try (Reader reader = new InputStreamReader(LangTest.class.getResourceAsStream("/assets/gearbound/lang/en_us.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static <T> List<String> keys(class_2378<T> registry, String kind) {
        List<String> keys = new ArrayList<>();
        for (T entry : registry) {
            String id = registry.method_10221(entry).toString();
            // An id gearbound:foo in the item registry gives item.gearbound.foo; ids from other
            // namespaces are skipped.
            if (id.startsWith("gearbound:")) keys.add(kind + "." + id.replace(':', '.'));
        }
        return keys;
    }

    @Test
    void everyItemEnchantmentAndGroupHasAName() throws IOException {
        new TestGame();
        JsonObject lang = lang();
        List<String> names = new ArrayList<>(keys(class_7923.field_41178, "item"));
        names.addAll(keys(class_7923.field_41176, "enchantment"));
        names.addAll(keys(class_7923.field_44687, "itemgroup"));
        // The group gearbound:gearbound would give itemgroup.gearbound.gearbound, but this test
        // looks it up as itemgroup.gearbound.
        names.replaceAll(key -> key.equals("itemgroup.gearbound.gearbound") ? "itemgroup.gearbound" : key);
        // Fixing the count at 14 makes adding or dropping a registered entry fail here, and the
        // failure message lists the keys.
        assertTrue(names.size() == 14 && names.stream().allMatch(lang::has), names::toString);
    }

    @Test
    void everyKeyInTheSourcesHasAText() throws IOException {
        JsonObject lang = lang();
        // Finds only keys written whole inside double quotes with lower-case letters, underscores
        // and dots; keys built by concatenation or holding digits are not checked.
        Pattern key = Pattern.compile("\"((?:item|itemgroup|enchantment)\\.gearbound[a-z_.]*)\"");
        List<String> missing = new ArrayList<>();
        // The relative path resolves against the working directory, so the test must run from the
        // project root.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Matcher m = key.matcher(Files.readString(file));
                while (m.find()) if (!lang.has(m.group(1))) missing.add(m.group(1));
            }
        }
        assertTrue(missing.isEmpty(), missing::toString);
    }
}
