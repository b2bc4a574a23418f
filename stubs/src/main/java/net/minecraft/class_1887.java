// Stand-in for Minecraft 1.20.1's Enchantment (class_1887), with the game's defaults.

package net.minecraft;

public abstract class class_1887 {
    protected class_1887(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
    }

    public boolean method_8192(class_1799 stack) {
        return false; // no item of the game's own targets is modelled here
    }

    public int method_8183() {
        return 1;
    }

    public boolean method_8193() {
        return false;
    }

    public boolean method_8195() {
        return false;
    }

    public boolean method_25949() {
        return true;
    }

    public boolean method_25950() {
        return true;
    }

    public enum class_1888 {
        field_9087
    }
}
