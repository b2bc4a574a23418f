// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health, status effects and the hand in use.

package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private float health;
    private class_1268 activeHand;
    private final Map<class_1291, class_1293> effects = new HashMap<>();

    protected class_1309(class_1937 world) {
        super(world);
        health = method_6063();
    }

    public float method_6063() {
        return 20.0f;
    }

    /**
     * Health is not clamped here, unlike the game, which keeps it between 0 and the maximum.
     */
    public void method_6033(float health) {
        this.health = health;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public boolean method_5863() {
        return method_5805();
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.type, effect);
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    /**
     * Every hand holds the empty stack and setting one does nothing, whereas the game goes through
     * equipment.
     */
    public class_1799 method_5998(class_1268 hand) {
        return class_1799.field_8037;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public void method_6075() {
        activeHand = null;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public class_1799 method_6030() {
        return activeHand == null ? class_1799.field_8037 : method_5998(activeHand);
    }
}
