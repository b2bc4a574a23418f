// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738): its material and the piece it is.

package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_1738.class_8051 type;

    public class_1738(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    public class_1741 method_7686() {
        return material;
    }

    public int method_7687() {
        return material.method_48403(type);
    }

    /** Helmet, chestplate, leggings, boots: the game's order, which materials index by. */
    public enum class_8051 {
        field_41934, field_41935, field_41936, field_41937
    }
}
