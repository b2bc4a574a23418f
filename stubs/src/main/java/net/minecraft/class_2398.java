// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398): crit, flame, soul fire flame, smoke and cloud.

package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11205 = new class_2400();
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_22246 = new class_2400();
    public static final class_2400 field_11251 = new class_2400();
    public static final class_2400 field_11204 = new class_2400();
}
