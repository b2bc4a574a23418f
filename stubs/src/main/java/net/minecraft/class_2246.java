// Stand-in for Minecraft 1.20.1's Blocks (class_2246): air, water and cobblestone, with the game's hardness.

package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(0.0f);
    public static final class_2248 field_10382 = new class_2248(100.0f);
    public static final class_2248 field_10445 = new class_2248(2.0f);
}
