// Stand-in for Minecraft 1.20.1's EquipmentSlot (class_1304).

package net.minecraft;

public enum class_1304 {
    field_6173
}
