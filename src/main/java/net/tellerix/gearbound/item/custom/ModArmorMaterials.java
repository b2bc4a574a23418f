/*
 * Armor material enum whose one constant, BRASS, stores its stats per instance and returns them
 * from the interface getters. Per-piece values come from four-entry arrays indexed by the armor
 * type's ordinal, so each array must follow that enum's declaration order. The repair ingredient
 * is kept as a supplier, so AllItems.BRASS_INGOT is looked up only when an ingredient is
 * requested.
 */
package net.tellerix.gearbound.item.custom;

import com.simibubi.create.AllItems;

import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum ModArmorMaterials implements class_1741 {
    // Iron's numbers; protection by piece: helmet, chestplate, leggings, boots
    BRASS("brass", 15, new int[] { 2, 6, 5, 2 }, 9, class_3417.field_14761, 0.0f, 0.0f,
            () -> class_1856.method_8091(AllItems.BRASS_INGOT));

    /**
     * Base durability per armor type ordinal, shared by all materials and scaled by each one's
     * multiplier: for BRASS, ordinal 0 gives 11 × 15 = 165 and ordinal 1 gives 16 × 15 = 240.
     */
    private static final int[] BASE_DURABILITY = { 11, 16, 15, 13 };

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<class_1856> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantability, class_3414 equipSound,
                      float toughness, float knockbackResistance, Supplier<class_1856> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // Any type ordinal above 3 would index past both arrays and throw
        // ArrayIndexOutOfBoundsException.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protectionAmounts[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public class_3414 method_7698() {
        return equipSound;
    }

    @Override
    public class_1856 method_7695() {
        // The supplier runs on every call rather than once at enum load.
        return repairIngredient.get();
    }

    @Override
    public String method_7694() {
        // Adds the mod namespace to the stored name, giving "gearbound:brass" for BRASS.
        return "gearbound:" + name;
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
