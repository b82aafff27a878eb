/*
 * Throttles class_1308.method_6023 on the server when method_16914 is false and no class_3222 is
 * within maxAiDistance, cancelling at the head except on every aiSkipInterval-th call. The
 * per-instance counter is zeroed whenever a class_3222 is near.
 */
package com.example.entityopt.mixin;

import com.example.entityopt.EntityOptConfig;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobAiMixin {

    @Unique
    private int entityopt_aiCounter = 0;

    @Inject(method = "method_6023", at = @At("HEAD"), cancellable = true)
    private void onServerAiStep(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        if (self.method_73183() instanceof class_3218 serverLevel) {
            // method_16914 为真的生物不受限制，照常执行AI
            if (self.method_16914()) {
                return;
            }

            // 有玩家在附近，完全执行AI
            if (isPlayerNearby(serverLevel, self, EntityOptConfig.maxAiDistance)) {
                entityopt_aiCounter = 0;
                return;
            }

            // This counter grows only while no class_3222 is near: with aiSkipInterval 3, calls 1
            // and 2 after a reset are cancelled and call 3 runs the method.
            entityopt_aiCounter++;
            if (entityopt_aiCounter % EntityOptConfig.aiSkipInterval != 0) {
                ci.cancel();
            }
        }
    }

    @Unique
    private boolean isPlayerNearby(class_3218 level, class_1297 entity, double distance) {
        // Returns true at the first class_3222 whose method_5829 box meets this box; an empty list
        // gives false.
        class_238 searchBox = entity.method_5829().method_1014(distance);
        List<class_3222> players = level.method_18456();
        for (class_3222 player : players) {
            if (searchBox.method_994(player.method_5829())) {
                return true;
            }
        }
        return false;
    }
}
