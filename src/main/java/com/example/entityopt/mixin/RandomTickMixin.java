/*
 * When optimizeRandomTick is set, randomly cancels class_3218.method_18203 for a chunk if the box
 * around a point of that chunk, grown by maxTickDistance, overlaps no class_3222's box.
 */
package com.example.entityopt.mixin;

import com.example.entityopt.EntityOptConfig;

import java.util.List;
import java.util.Random;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class RandomTickMixin {

    /**
     * One generator per class_3218 instance, used only for the skip roll.
     */
    @Unique
    private final Random entityopt_random = new Random();

    @Inject(method = "method_18203", at = @At("HEAD"), cancellable = true)
    private void onTickChunk(class_2818 chunk, int randomTickSpeed, CallbackInfo ci) {
        if (!EntityOptConfig.optimizeRandomTick) {
            return;
        }

        class_3218 self = (class_3218) (Object) this;
        // 获取区块中心位置
        class_2338 center = chunk.method_12004().method_33943(64);
        class_238 box = new class_238(center).method_1014(EntityOptConfig.maxTickDistance);
        List<class_3222> players = self.method_18456();
        for (class_3222 player : players) {
            if (box.method_994(player.method_5829())) {
                return; // 有玩家，不跳过
            }
        }
        // 空闲区块，以一定概率跳过随机刻
        if (entityopt_random.nextInt(EntityOptConfig.randomTickSkip) != 0) {
            ci.cancel();
        }
    }
}
