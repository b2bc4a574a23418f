// Stand-in for Minecraft 1.20.1's BlockState (class_2680), with AbstractBlockState's members.

package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.hardness;
    }

    public boolean method_26215() {
        // Only field_10124 counts; Minecraft reads each state's own air flag.
        return block == class_2246.field_10124;
    }

    public class_3610 method_26227() {
        return new class_3610(block == class_2246.field_10382);
    }
}
