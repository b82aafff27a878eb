/*
 * Checks that EntityOptConfigLoader.load fills the settings from the JSON file in the config
 * directory: a full save-then-load round trip, then a file with only some keys, an empty file and
 * a malformed one. Both tests share the static fields of EntityOptConfig and the same file, so
 * each test sets every value it asserts on before it loads.
 */
package com.example.entityopt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class EntityOptConfigLoaderTest {

    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("entityopt.json");

    /**
     * Gives each setting a value derived from the three arguments, each field with its own offset
     * (d, d+1, d+2, d+3; i, i+1, i+2) or negation, so a load that swapped two fields of one type
     * fails an assert; for example setAll(100.0, 3, true) puts 101.0 in maxAiDistance and 5 in
     * randomTickSkip.
     */
    private static void setAll(double d, int i, boolean b) {
        EntityOptConfig.maxTickDistance = d;
        EntityOptConfig.skipInterval = i;
        EntityOptConfig.maxAiDistance = d + 1;
        EntityOptConfig.aiSkipInterval = i + 1;
        EntityOptConfig.particleRadius = d + 2;
        EntityOptConfig.optimizeParticles = b;
        EntityOptConfig.optimizeHoppers = !b;
        EntityOptConfig.optimizeRandomTick = b;
        EntityOptConfig.randomTickSkip = i + 2;
        EntityOptConfig.optimizeEntityRender = !b;
        EntityOptConfig.entityRenderDistance = d + 3;
    }

    @Test
    void loadGivesBackEverySavedSetting() {
        setAll(100.0, 3, true);
        EntityOptConfig.save();
        // Every field is overwritten before loading, so an assert below can pass only if the file
        // supplied the value.
        setAll(20.0, 50, false);
        EntityOptConfigLoader.load();

        assertEquals(100.0, EntityOptConfig.maxTickDistance);
        assertEquals(3, EntityOptConfig.skipInterval);
        assertEquals(101.0, EntityOptConfig.maxAiDistance);
        assertEquals(4, EntityOptConfig.aiSkipInterval);
        assertEquals(102.0, EntityOptConfig.particleRadius);
        assertTrue(EntityOptConfig.optimizeParticles);
        assertFalse(EntityOptConfig.optimizeHoppers);
        assertTrue(EntityOptConfig.optimizeRandomTick);
        assertEquals(5, EntityOptConfig.randomTickSkip);
        assertFalse(EntityOptConfig.optimizeEntityRender);
        assertEquals(103.0, EntityOptConfig.entityRenderDistance);
    }

    @Test
    void anAbsentKeyKeepsItsValueAndAnEmptyOrMalformedFileChangesNothing() throws Exception {
        setAll(100.0, 3, true);
        // The directory is created first because this test may write the file before anything else
        // has made the config directory.
        Files.createDirectories(file.getParent());
        // The file holds only two keys: they must change after load, while absent keys such as
        // skipInterval keep the 3 that setAll gave them.
        Files.writeString(file, "{\"maxTickDistance\": 80.0, \"optimizeParticles\": false}");
        EntityOptConfigLoader.load();
        assertEquals(80.0, EntityOptConfig.maxTickDistance);
        assertFalse(EntityOptConfig.optimizeParticles);
        assertEquals(3, EntityOptConfig.skipInterval);
        assertFalse(EntityOptConfig.optimizeHoppers);

        // An empty file and a file with a stray comma must both leave the values from the previous
        // load, 80.0 and 3, and load must not throw.
        for (String content : new String[] {"", "{\"maxTickDistance\": 90.0,, }"}) {
            Files.writeString(file, content);
            EntityOptConfigLoader.load();
            assertEquals(80.0, EntityOptConfig.maxTickDistance);
            assertEquals(3, EntityOptConfig.skipInterval);
        }
    }
}
