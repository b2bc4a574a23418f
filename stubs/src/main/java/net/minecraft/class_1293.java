// Stand-in for Minecraft 1.20.1's StatusEffectInstance (class_1293): an effect, its length in ticks and its amplifier.

package net.minecraft;

public class class_1293 {
    final class_1291 type;
    private final int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
