package net.minecraft;

// Stand-in for Minecraft 1.20.1's EntityPose (class_4050).
public enum class_4050 {
    field_18076
}
