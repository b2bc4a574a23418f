// Stand-in for Minecraft 1.20.1's MutableText (class_5250): a translation key, its arguments and a colour.

package net.minecraft;

import java.util.Arrays;

public class class_5250 implements class_2561 {
    private final String key;
    private final Object[] args;
    private class_124 formatting;

    class_5250(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    /** The key, then the arguments if there are any: "item.gearbound.hand_drill.refueled[64, 256]". */
    @Override
    public String toString() {
        return args.length == 0 ? key : key + Arrays.toString(args);
    }
}
