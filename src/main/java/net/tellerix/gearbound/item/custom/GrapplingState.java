package net.tellerix.gearbound.item.custom;

import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Hook state for each player, created on the first get. Weak keys let an entry go once nothing
 * else references its player.
 */
public class GrapplingState {
    public boolean active = false;
    public class_243 target = null; // Posición en el espacio si es un bloque
    public class_1297 targetEntity = null; // Referencia a la entidad si es una entidad
    public int ticksActive = 0;

    private static final WeakHashMap<class_1657, GrapplingState> states = new WeakHashMap<>();
    public static GrapplingState get(class_1657 p) {
        return states.computeIfAbsent(p, k -> new GrapplingState());
    }
}
