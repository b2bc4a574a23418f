// Stand-in for Minecraft 1.20.1's ItemUsageContext (class_1838): a player using the stack in a hand on a block.

package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        // The hit is dropped; unlike the game, no block position is kept.
        this.stack = player.method_5998(hand);
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1268 method_20287() {
        return hand;
    }

    public class_1799 method_8041() {
        return stack;
    }
}
