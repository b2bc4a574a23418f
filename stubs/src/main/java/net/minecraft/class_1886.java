// Stand-in for Minecraft 1.20.1's EnchantmentTarget (class_1886).

package net.minecraft;

public enum class_1886 {
    field_9073
}
