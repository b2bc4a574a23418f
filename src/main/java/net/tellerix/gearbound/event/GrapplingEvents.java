/*
 * Once register is called, every end of server tick walks server.method_3760().method_14571(), and
 * for each player whose method_5805 is false while their GrapplingState is active, it clears
 * active, ticksActive, target and targetEntity.
 */
package net.tellerix.gearbound.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.tellerix.gearbound.item.custom.GrapplingState;

public class GrapplingEvents {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                GrapplingState state = GrapplingState.get(player);
                if (!player.method_5805() && state.active) {
                    state.active = false;
                    state.ticksActive = 0;
                    state.target = null;
                    state.targetEntity = null;
                }
            }
        });
    }
}
