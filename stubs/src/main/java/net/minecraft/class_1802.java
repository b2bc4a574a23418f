// Stand-in for Minecraft 1.20.1's Items (class_1802): the game's items that GearBound uses.

package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8713 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8665 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8705 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8550 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8598 = new class_1772(new class_1792.class_1793());
}
