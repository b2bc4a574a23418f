// Stand-in for Minecraft 1.20.1's Explosion (class_1927): where it was and how strong; it breaks and pushes nothing.

package net.minecraft;

public class class_1927 {
    public final class_1297 entity;
    public final double x, y, z;
    public final float power;
    public final boolean createFire;

    class_1927(class_1297 entity, double x, double y, double z, float power, boolean createFire) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.createFire = createFire;
    }
}
