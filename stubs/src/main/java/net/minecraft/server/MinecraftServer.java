// Stand-in for Minecraft 1.20.1's MinecraftServer: one world; a tick ticks it, then fires Fabric's END_SERVER_TICK.

package net.minecraft.server;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public abstract class MinecraftServer {
    private final List<class_3218> worlds = List.of(new class_3218());
    private final class_3324 playerManager = new class_3324(this);

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * START_SERVER_TICK never fires here, though Fabric fires it on Minecraft's server before each
     * tick.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (class_3218 world : worlds) {
            world.method_18765(shouldKeepTicking);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
