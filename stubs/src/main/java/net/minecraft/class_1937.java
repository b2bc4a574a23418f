// Stand-in for Minecraft 1.20.1's World (class_1937), with the members of the interfaces it implements in the game:
// a block state per position (unset is air), the entities, and the explosions and sounds made.

package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final List<class_1927> explosions = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always true, and it takes no flags. The game returns false when the state is unchanged.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Drops nothing whatever the flag, and leaves no fluid behind. The game spawns the block's
     * drops when asked and puts the block's fluid in its place.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        return !method_8320(pos).method_26215() && blocks.remove(pos) != null;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<? extends class_1657> method_18456() {
        return method_8390(class_1657.class, null, e -> true);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> true);
    }

    /** The entities of the class whose box meets the given one (any entity of the class when it is null) and that pass. */
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (entityClass.isInstance(e) && (box == null || box.intersects(e.method_5829())) && predicate.test(entityClass.cast(e))) {
                found.add(entityClass.cast(e));
            }
        }
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 sourceType) {
        return method_8537(entity, x, y, z, power, false, sourceType);
    }

    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_1937.class_7867 sourceType) {
        class_1927 explosion = new class_1927(entity, x, y, z, power, createFire);
        explosions.add(explosion);
        return explosion;
    }

    /** Walks the ray block by block; the first block that is neither air nor water is hit where the ray enters it. */
    @Override
    public class_3965 method_17742(class_3959 context) {
        class_243 s = context.start;
        class_243 d = context.end.method_1020(s);
        double[] from = {s.field_1352, s.field_1351, s.field_1350};
        double[] dir = {d.field_1352, d.field_1351, d.field_1350};
        int[] block = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(from[i]);
            step[i] = (int) Math.signum(dir[i]);
            delta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dir[i]);
            next[i] = step[i] > 0 ? (block[i] + 1 - from[i]) * delta[i] : step[i] < 0 ? (from[i] - block[i]) * delta[i] : Double.POSITIVE_INFINITY;
        }
        class_2350[][] faces = {{class_2350.field_11034, class_2350.field_11039}, {class_2350.field_11036, class_2350.field_11033},
                {class_2350.field_11035, class_2350.field_11043}};
        // The block that holds the start is never tested, unlike in the game's walk. So a ray that
        // starts inside a solid block passes out of it without a hit.
        while (true) {
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            double t = next[axis];
            if (t > 1) break;
            block[axis] += step[axis];
            next[axis] += delta[axis];
            class_2338 pos = new class_2338(block[0], block[1], block[2]);
            class_2680 state = method_8320(pos);
            // Water is skipped and every other non-air block counts as a full cube, whatever shape
            // and fluid handling the context asks for.
            if (!state.method_26215() && state.method_26204() != class_2246.field_10382) {
                return new class_3965(s.method_1019(d.method_1021(t)), faces[axis][step[axis] > 0 ? 1 : 0], pos, false);
            }
        }
        double ax = Math.abs(dir[0]), ay = Math.abs(dir[1]), az = Math.abs(dir[2]);
        int axis = ax >= ay && ax >= az ? 0 : ay >= az ? 1 : 2;
        return new class_3965(true, context.end, faces[axis][dir[axis] > 0 ? 1 : 0], class_2338.method_49638(context.end));
    }

    public enum class_7867 {
        field_40888
    }
}
