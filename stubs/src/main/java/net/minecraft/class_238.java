// Stand-in for Minecraft 1.20.1's Box (class_238): an axis-aligned box.

package net.minecraft;

import java.util.Optional;

public class class_238 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public class_238 method_1014(double d) {
        return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public class_238 method_997(class_243 v) {
        return new class_238(minX + v.field_1352, minY + v.field_1351, minZ + v.field_1350,
                maxX + v.field_1352, maxY + v.field_1351, maxZ + v.field_1350);
    }

    public class_238 method_18804(class_243 v) {
        return new class_238(Math.min(minX, minX + v.field_1352), Math.min(minY, minY + v.field_1351), Math.min(minZ, minZ + v.field_1350),
                Math.max(maxX, maxX + v.field_1352), Math.max(maxY, maxY + v.field_1351), Math.max(maxZ, maxZ + v.field_1350));
    }

    boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment from min to max enters the box; empty when it starts inside or never reaches it. */
    public Optional<class_243> method_992(class_243 min, class_243 max) {
        class_243 d = max.method_1020(min);
        double[] from = {min.field_1352, min.field_1351, min.field_1350};
        double[] dir = {d.field_1352, d.field_1351, d.field_1350};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double enter = Double.NEGATIVE_INFINITY, exit = Double.POSITIVE_INFINITY;
        for (int i = 0; i < 3; i++) {
            if (dir[i] == 0) {
                if (from[i] <= lo[i] || from[i] >= hi[i]) return Optional.empty();
                continue;
            }
            double t1 = (lo[i] - from[i]) / dir[i], t2 = (hi[i] - from[i]) / dir[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter > exit || enter < 0 || enter > 1) return Optional.empty();
        return Optional.of(min.method_1019(d.method_1021(enter)));
    }
}
