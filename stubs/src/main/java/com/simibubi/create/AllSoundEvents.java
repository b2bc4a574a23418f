// Stand-in for Create's AllSoundEvents: the mechanical press's sound.

package com.simibubi.create;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class AllSoundEvents {
    public static final SoundEntry MECHANICAL_PRESS_ACTIVATION = new SoundEntry() {
        private final class_3414 event = new class_3414(new class_2960("create", "mechanical_press_activation"));

        @Override
        public class_3414 getMainEvent() {
            return event;
        }
    };

    public abstract static class SoundEntry {
        public abstract class_3414 getMainEvent();
    }
}
