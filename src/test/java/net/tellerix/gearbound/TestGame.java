package net.tellerix.gearbound;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The mod started once, as the loader starts it; each test gets a new server and a player standing in its world,
 * or in a client world, where the messages that only the client sends are sent. */
public class TestGame {
    static {
        // Static block, so the mod registers its content once per run, however many TestGames the
        // tests build.
        new GearBound().onInitialize();
    }

    public final MinecraftServer server = new MinecraftServer() { };
    public final class_1937 world;
    public final class_1657 player;

    public TestGame() {
        this(false);
    }

    public TestGame(boolean client) {
        // The server world is the first one the new server holds. The client world is built
        // directly rather than taken from the server.
        world = client ? new class_1937(true) { } : server.method_3738().iterator().next();
        player = client ? new class_1657(world) { } : new class_3222((class_3218) world);
        world.method_8649(player);
        // Each player starts on the ground; tests that need a landing clear this flag first.
        player.method_24830(true);
    }

    /** Puts a new stack of the item in the main hand (selected slot 0) and returns it. */
    public class_1799 hold(class_1935 item) {
        // Slot 0 is the selected slot, so the returned stack is the one the player reports in its
        // main hand.
        player.method_31548().field_7547.set(0, new class_1799(item));
        return player.method_6047();
    }

    public class_1799 offHand(class_1935 item, int count) {
        player.method_31548().field_7544.set(0, new class_1799(item, count));
        return player.method_6079();
    }

    /** A living entity of the given max health, spawned at the position. */
    public class_1309 mob(float maxHealth, double x, double y, double z) {
        // class_1309's constructor reads method_6063, so the mob starts with this health.
        class_1309 mob = new class_1309(world) {
            @Override
            public float method_6063() {
                return maxHealth;
            }
        };
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    public void tick(int ticks) {
        // One server tick per pass; the supplier always answers true.
        for (int i = 0; i < ticks; i++) server.method_3748(() -> true);
    }

    public String lastMessage() {
        // Null when the player has had no message.
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).toString();
    }
}
