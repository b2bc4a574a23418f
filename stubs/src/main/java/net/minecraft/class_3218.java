// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): ticks its entities and keeps the particles spawned.

package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    @Override
    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, null, e -> true);
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(particle);
        // Counts all players, ignoring distance; Minecraft counts only players near enough to
        // receive the particles.
        return method_18456().size();
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 entity : List.copyOf(entities)) {
            entity.method_5773();
        }
    }
}
