// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): inventory, cooldowns and the messages it was sent.

package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    /** Every message sent to this player, oldest first. */
    public final List<class_2561> messages = new ArrayList<>();

    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    /**
     * Always false in this stub. The game reads the player's abilities, so creative-only branches
     * never run here.
     */
    public boolean method_7337() {
        return false; // players here play in survival
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7547.get(inventory.field_7545) : inventory.field_7544.get(0);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack);
        else inventory.field_7544.set(0, stack);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(method_37908(), method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public float method_18381(class_4050 pose) {
        // The pose is ignored. The game gives crouching and swimming poses lower eye heights.
        return 1.62f;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        inventory.method_7381();
        itemCooldownManager.method_7903();
    }
}
