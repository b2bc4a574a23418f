package net.tellerix.gearbound.item.custom;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * While the main hand holds a drill, off-hand block use and item use are stopped. Every other case
 * passes through unchanged.
 */
public class HandDrillInteractionBlocker {

    public static void register() {
        // Cancela las interacciones con bloques de la mano secundaria si tienes el drill en la mano principal
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (hand == class_1268.field_5810 && isHoldingActiveDrill(player)) {
                return class_1269.field_5814; // cancela abrir puertas, cofres, etc
            }
            return class_1269.field_5811; // deja interactuar normal sin drill en mano
        });

        // Bloquear click derecho con items de la mano secundaria al sostener el drill
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (hand == class_1268.field_5810 && isHoldingActiveDrill(player)) {
                return class_1271.method_22431(player.method_5998(hand));
            }
            return class_1271.method_22430(player.method_5998(hand));
        });
    }

    /**
     * Any drill in the main hand counts, whatever its fuel or water.
     */
    private static boolean isHoldingActiveDrill(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7909() instanceof HandDrillItem) {
            return true;
        }
        return false;
    }
}
