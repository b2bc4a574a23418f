/*
 * Runs at the end of every server tick and drives each active grapple, visiting every player in
 * every world from server.method_3738(). Per-player data lives in the GrapplingState returned by
 * GrapplingState.get; this handler reads and updates its active, ticksActive, targetEntity and
 * target fields. An entity target takes precedence over a point target. For an entity, a particle
 * line is drawn every fifth tick and either the player or the entity is accelerated toward the
 * other; for a point, only the player is accelerated toward it. Point grapples are never ended
 * here, only entity grapples whose target fails the checks.
 */
package net.tellerix.gearbound;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.tellerix.gearbound.item.custom.GrapplingState;

public class GrapplingTickHandler implements ServerTickEvents.EndTick {
    /**
     * One generator shared by all players; only the point-target branch draws from it.
     */
    private final Random random = new Random();

    @Override
    public void onEndTick(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            for (class_3222 player : world.method_18456()) {
                GrapplingState state = GrapplingState.get(player);
                if (!state.active) continue;
                // Incremented before any use, so a grapple whose counter starts at 0 sees 1 on its
                // first tick. The ticksActive == 1 check below relies on that, and the % 5
                // particle checks fire on ticks 5, 10, 15 and so on.
                state.ticksActive++;
                if (state.targetEntity != null) {
                    // A target that is not a class_1309, or that returns false from method_5805(),
                    // ends the grapple: all four state fields are reset, so on the next tick this
                    // player is skipped at the active check.
                    if (!(state.targetEntity instanceof class_1309 targetEntity) || !targetEntity.method_5805()) {
                        state.active = false;
                        state.ticksActive = 0;
                        state.targetEntity = null;
                        state.target = null;
                        continue;
                    }
                    if (state.targetEntity instanceof class_1309 livingTarget) {
                        float maxHealth = livingTarget.method_6063();
                        class_243 playerPos = player.method_19538().method_1031(0, player.method_18381(player.method_18376()), 0);
                        // Both endpoints are offset only on y: the player by method_18381 of its
                        // method_18376(), the target by half its method_17682().
                        class_243 targetPos = livingTarget.method_19538().method_1031(0, livingTarget.method_17682() / 2.0, 0);
                        if (state.ticksActive % 5 == 0) {
                            int steps = 20;
                            class_243 dir = targetPos.method_1020(playerPos);
                            // i runs from 0 to 20 inclusive, giving 21 particles at t = 0, 0.05,
                            // ..., 1, so both endpoints get one; a 10-block line places them 0.5
                            // blocks apart.
                            for (int i = 0; i <= steps; i++) {
                                double t = (double)i / steps;
                                class_243 particlePos = playerPos.method_1019(dir.method_1021(t));
                                world.method_14199(class_2398.field_11205, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0, 0, 0, 0);
                            }
                        }
                        // Each tick adds 0.15 along the unit direction, then rescales the result
                        // to length 1.5 if it is longer; from rest along a straight line the cap
                        // is reached after 10 ticks.
                        double acceleration = 0.15;
                        double maxSpeed = 1.5;
                        // Sturdy targets pull the player in; weaker ones are pulled toward the player.
                        if (maxHealth >= 100.0f) {
                            class_243 dir = targetPos.method_1020(playerPos).method_1029().method_1021(acceleration);
                            class_243 desiredVelocity = player.method_18798().method_1019(dir);
                            if (desiredVelocity.method_1033() > maxSpeed) {
                                desiredVelocity = desiredVelocity.method_1029().method_1021(maxSpeed);
                            }
                            player.method_18799(desiredVelocity);
                            player.field_6037 = true;
                        } else {
                            // Reversed direction, from target toward player, added to the target's
                            // own velocity rather than the player's.
                            class_243 dir = playerPos.method_1020(targetPos).method_1029().method_1021(acceleration);
                            class_243 desiredVelocity = livingTarget.method_18798().method_1019(dir);
                            if (desiredVelocity.method_1033() > maxSpeed) {
                                desiredVelocity = desiredVelocity.method_1029().method_1021(maxSpeed);
                            }
                            livingTarget.method_18799(desiredVelocity);
                            livingTarget.field_6037 = true;
                        }
                    }
                } else if (state.target != null) {
                    class_243 pos = player.method_19538().method_1031(0, player.method_18381(player.method_18376()), 0);
                    class_243 dir = state.target.method_1020(pos);
                    if (state.ticksActive % 5 == 0) {
                        int steps = 20;
                        for (int i = 0; i <= steps; i++) {
                            double t = (double)i / steps;
                            class_243 particlePos = pos.method_1019(dir.method_1021(t));
                            world.method_14199(class_2398.field_11205, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0, 0, 0, 0);
                        }
                    }
                    class_243 dirNormalized = dir.method_1029();
                    double acceleration = 0.15;
                    double maxSpeed = 1.5;
                    class_243 currentVelocity = player.method_18798();
                    // Drop vertical momentum on the first tick of the pull.
                    if (state.ticksActive == 1) {
                        currentVelocity = new class_243(currentVelocity.field_1352, 0, currentVelocity.field_1350);
                    }
                    // Random jitter of up to ±0.05 on x and z and none on y; it is added before
                    // the speed cap, so the final length still never exceeds 1.5.
                    class_243 impulse = new class_243((random.nextDouble() - 0.5) * 0.1, 0, (random.nextDouble() - 0.5) * 0.1);
                    class_243 desiredVelocity = currentVelocity.method_1019(dirNormalized.method_1021(acceleration)).method_1019(impulse);
                    if (desiredVelocity.method_1033() > maxSpeed) {
                        desiredVelocity = desiredVelocity.method_1029().method_1021(maxSpeed);
                    }
                    player.method_18799(desiredVelocity);
                    player.field_6037 = true;
                }
            }
        }
    }
}
