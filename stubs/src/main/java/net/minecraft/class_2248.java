// Stand-in for Minecraft 1.20.1's Block (class_2248): a block is its hardness and its one state.

package net.minecraft;

public class class_2248 {
    final float hardness;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(float hardness) {
        this.hardness = hardness;
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
