/*
 * Cancels the rest of class_1297.method_5670 on most calls when method_73183 is a class_3218 and
 * no class_3222 box overlaps the area that maxTickDistance gives around the entity. A per-instance
 * counter lets every skipInterval-th call through and is zeroed whenever a class_3222 is near.
 * class_3222, class_1528 and class_1510 instances, and class_1308 instances whose method_16914 is
 * true, are never throttled.
 */
package com.example.entityopt.mixin;

import com.example.entityopt.EntityOptConfig;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Unique
    private int entityopt_tickCounter = 0;

    @Inject(method = "method_5670", at = @At("HEAD"), cancellable = true)
    private void onBaseTick(CallbackInfo ci) {
        class_1297 self = (class_1297) (Object) this;

        // 忽略玩家、龙、凋灵
        if (self instanceof class_3222 || self instanceof class_1528 || self instanceof class_1510) {
            return;
        }

        // 忽略 method_16914 为真的 Mob，照常执行
        if (self.method_16914() && self instanceof class_1308) {
            return;
        }

        // 仅在服务器端处理
        if (self.method_73183() instanceof class_3218 serverLevel) {
            // The counter is incremented before the proximity test and then zeroed if a class_3222
            // is near, so counting restarts after each nearby period.
            entityopt_tickCounter++;
            boolean hasPlayerNearby = isPlayerNearby(serverLevel, self, EntityOptConfig.maxTickDistance);

            if (hasPlayerNearby) {
                entityopt_tickCounter = 0;
                return;
            }

            // 无玩家时，每skipInterval次只执行一次
            if (entityopt_tickCounter % EntityOptConfig.skipInterval != 0) {
                ci.cancel();
            }
        }
    }

    @Unique
    private boolean isPlayerNearby(class_3218 level, class_1297 entity, double distance) {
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
