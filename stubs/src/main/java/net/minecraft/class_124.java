// Stand-in for Minecraft 1.20.1's Formatting (class_124): the colours GearBound gives its messages.

package net.minecraft;

public enum class_124 {
    field_1054, field_1060, field_1061, field_1065, field_1075
}
