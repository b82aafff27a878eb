/*
 * Runs every main entrypoint named in fabric.mod.json twice to check how start-up handles the
 * settings file. With the file deleted, the first start must write all eleven settings with their
 * defaults. After the file is edited, a second start must load the edited values into
 * EntityOptConfig.
 */
package com.example.entityopt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.Launch;

import org.junit.jupiter.api.Test;

class EntityOptModTest {

    private static void start() throws Exception {
        for (ModInitializer mod : Launch.entrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
    }

    @Test
    void firstStartWritesDefaultsAndALaterStartLoadsTheEditedFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("entityopt.json");
        Files.deleteIfExists(file);

        start();
        JsonObject written = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(11, written.size());
        assertEquals(64.0, written.get("maxTickDistance").getAsDouble());
        assertEquals(10, written.get("skipInterval").getAsInt());
        assertEquals(20, written.get("aiSkipInterval").getAsInt());

        // Only two keys change; the whole object is written back, so the other nine keep the
        // defaults the first start wrote.
        written.addProperty("skipInterval", 7);
        written.addProperty("maxAiDistance", 200.0);
        Files.writeString(file, written.toString());
        start();
        assertEquals(7, EntityOptConfig.skipInterval);
        assertEquals(200.0, EntityOptConfig.maxAiDistance);
    }
}
