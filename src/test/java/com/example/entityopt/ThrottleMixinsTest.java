/*
 * Checks how the mod thins out base ticks of entities, AI steps of mobs and random ticks of
 * chunks, counted by the baseTicks, aiSteps and randomTicks fields. Before each test a fresh level
 * gets one player at the origin, and both range settings are set to 64 blocks. An entity beyond
 * range runs one call in each skip interval. Players, the two boss classes, named mobs and an
 * entity in a plain class_1937 level run every call. A far chunk's random ticks are thinned only
 * while optimizeRandomTick is on.
 */
package com.example.entityopt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mixins as the agent applies them to the stand-in world: one player at the origin. */
class ThrottleMixinsTest {

    private final class_3218 level = new class_3218();

    @BeforeEach
    void setUp() {
        // The player is not kept in a field: the tests rely on its construction alone placing it
        // in the level.
        new class_3222(level, 0, 64, 0);
        EntityOptConfig.maxTickDistance = 64.0;
        EntityOptConfig.maxAiDistance = 64.0;
    }

    private static void tick(class_1297 entity, int times) {
        for (int i = 0; i < times; i++) {
            entity.method_5670();
        }
    }

    @Test
    void anEntityFarFromPlayersRunsOneBaseTickInSkipInterval() {
        EntityOptConfig.skipInterval = 4;
        class_1297 far = new class_1297(level, 100, 64, 0);
        class_1297 near = new class_1297(level, 10, 64, 0);
        // With skipInterval 4, eight calls at 100 blocks run only the 4th and the 8th, giving 2;
        // at 10 blocks, inside the 64-block range, all 7 run.
        tick(far, 8);
        tick(near, 7);
        assertEquals(2, far.baseTicks);
        assertEquals(7, near.baseTicks);

        // Leaving the player's range counts afresh: the first idle tick to run is the 4th.
        near.setPosition(100, 64, 0);
        tick(near, 3);
        assertEquals(7, near.baseTicks);
        tick(near, 1);
        assertEquals(8, near.baseTicks);
    }

    @Test
    void playersBossesNamedMobsAndClientEntitiesAlwaysTick() {
        EntityOptConfig.skipInterval = 4;
        class_1308 named = new class_1308(level, 100, 64, 0);
        named.setCustomName("Named");
        List<class_1297> entities = List.of(new class_3222(level, 500, 64, 0), new class_1528(level, 100, 64, 0),
                new class_1510(level, 100, 64, 0), named, new class_1297(new class_1937(), 100, 64, 0));
        // Each entity is at least 100 blocks from the origin player, or in a level with no player,
        // yet all five calls must run; the simple class name labels a failing assert.
        for (class_1297 entity : entities) {
            tick(entity, 5);
            assertEquals(5, entity.baseTicks, entity.getClass().getSimpleName());
        }
    }

    @Test
    void aMobFarFromPlayersRunsOneAiStepInAiSkipInterval() {
        EntityOptConfig.aiSkipInterval = 5;
        class_1308 far = new class_1308(level, 100, 64, 0);
        class_1308 near = new class_1308(level, 10, 64, 0);
        class_1308 named = new class_1308(level, 100, 64, 0);
        named.setCustomName("Named");
        // With aiSkipInterval 5, the far mob runs 2 of these ten AI steps, while the near mob and
        // the named mob run all ten.
        for (int i = 0; i < 10; i++) {
            far.method_6023();
            near.method_6023();
            named.method_6023();
        }
        assertEquals(2, far.aiSteps);
        assertEquals(10, near.aiSteps);
        assertEquals(10, named.aiSteps);
    }

    @Test
    void aFarChunkKeepsAboutOneRandomTickInRandomTickSkipWhenOptimized() {
        EntityOptConfig.randomTickSkip = 4;
        class_2818 near = new class_2818(new class_1923(0, 0));
        class_2818 far = new class_2818(new class_1923(6, 0));

        // Chunk (6, 0) starts 96 blocks from the player; with the option off it keeps every one of
        // 1000 random ticks.
        EntityOptConfig.optimizeRandomTick = false;
        for (int i = 0; i < 1000; i++) {
            level.method_18203(far, 1);
        }
        assertEquals(1000, far.randomTicks);

        EntityOptConfig.optimizeRandomTick = true;
        far.randomTicks = 0;
        for (int i = 0; i < 1000; i++) {
            level.method_18203(near, 1);
            level.method_18203(far, 1);
        }
        assertEquals(1000, near.randomTicks);
        // Keeping about one in four of 1000 ticks gives near 250; the bounds of 150 and 350 allow
        // for the randomness in which ticks are kept.
        assertTrue(far.randomTicks > 150 && far.randomTicks < 350, "kept " + far.randomTicks);
    }
}
