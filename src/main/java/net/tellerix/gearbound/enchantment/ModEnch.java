/*
 * Creates the mod's six enchantments as static finals, each registered under the gearbound
 * namespace as the class initializes. Calling registerModEnchantments only prints a line, but that
 * call loads the class and so runs every register call in field order.
 */
package net.tellerix.gearbound.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnch {
    public static final class_1887 LIVE_MIXER = register("live_mixer", new LiveMixer(class_1887.class_1888.field_9087, class_1886.field_9073, class_1304.field_6173));
    /**
     * BlazeBoostEnchantment and SoulFireBoost fix their own target, so only rarity and slot are
     * passed to them.
     */
    public static final class_1887 BLAZE_BOOST = register("blaze_boost", new BlazeBoostEnchantment(class_1887.class_1888.field_9087, class_1304.field_6173));
    /**
     * The registry name soul_fire_boost differs from the field name; every entry uses rarity
     * field_9087 and slot field_6173.
     */
    public static final class_1887 SOUL_BOOST = register("soul_fire_boost", new SoulFireBoost(class_1887.class_1888.field_9087, class_1304.field_6173));
    public static final class_1887 HAND_PRESS_CHARM = register("hand_press_charm", new HandPressEnch(class_1887.class_1888.field_9087, class_1886.field_9073, class_1304.field_6173));
    public static final class_1887 DRILL_SPEED = register("drill_speed", new DrillSpeedEnchantment(class_1887.class_1888.field_9087, class_1886.field_9073, class_1304.field_6173));
    public static final class_1887 FOCUSED_DRILL = register("focused_drill", new FocusedDrillEnchantment(class_1887.class_1888.field_9087, class_1886.field_9073, class_1304.field_6173));

    private static class_1887 register(String name, class_1887 enchantment) {
        // Each field holds the result of method_10230, and an exception here fails the whole class
        // initialization.
        return class_2378.method_10230(class_7923.field_41176, new class_2960("gearbound", name), enchantment);
    }

    public static void registerModEnchantments() {
        System.out.println("Registering Enchantments for " + "gearbound");
    }
}
