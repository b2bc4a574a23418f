// Stand-in for Minecraft 1.20.1's BlockStateModelGenerator (class_4910): GearBound has no blocks, so it writes nothing.

package net.minecraft;

public class class_4910 {
}
