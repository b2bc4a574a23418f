// Stand-in for Minecraft 1.20.1's Entity (class_1297): position, motion, rotation, flags and fire; no physics.

package net.minecraft;

public abstract class class_1297 {
    public int field_6012;
    public float field_6017;
    public boolean field_6037;

    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean sneaking;
    private boolean removed;
    private int fireTicks;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
                pos.field_1352 + 0.3, pos.field_1351 + method_17682(), pos.field_1350 + 0.3);
    }

    public float method_17682() {
        return 1.8f;
    }

    public class_4050 method_18376() {
        return class_4050.field_18076;
    }

    public float method_18381(class_4050 pose) {
        return 0.85f * method_17682();
    }

    public class_243 method_33571() {
        return pos.method_1031(0, method_18381(method_18376()), 0);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5720() {
        double f = pitch * Math.PI / 180.0;
        double g = -yaw * Math.PI / 180.0;
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    /**
     * tickDelta and includeFluids are ignored and the fluid mode is fixed, whereas the game uses
     * tickDelta for the eye position and includeFluids to decide whether fluids are hit.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571();
        class_243 end = start.method_1019(method_5720().method_1021(maxDistance));
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_18276() {
        return sneaking;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /**
     * No fire-protection reduction is applied here, unlike the game does for living entities;
     * seconds go straight to ticks, so 3 gives 60.
     */
    public void method_5639(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public int method_20802() {
        return fireTicks;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    /**
     * Counts the tick and adds velocity to position, nothing more: there is no gravity, drag,
     * collision or fall-distance update, which the game applies when an entity moves.
     */
    public void method_5773() {
        field_6012++;
        pos = pos.method_1019(velocity);
    }

    public void method_5768() {
        removed = true;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_5863() {
        return false;
    }
}
