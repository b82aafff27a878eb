/*
 * Opens the settings screen that the mod gives Mod Menu on a client with a parent screen, types
 * into its fields and then saves or closes it. A valid save must update EntityOptConfig, write the
 * file and return to the parent. A value out of bounds must be refused, and closing afterwards
 * must leave both the settings and the file as they were.
 */
package com.example.entityopt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.Launch;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class EntityOptConfigScreenTest {

    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("entityopt.json");
    private final class_310 client = new class_310();
    private final class_437 parent = new class_437(class_2561.method_43470("Mod Menu"));

    /**
     * Takes the first modmenu entrypoint named in fabric.mod.json, builds its screen with this
     * parent, shows it on the client and reads it back from client.screen.
     */
    private ConfigScreen open() throws Exception {
        ModMenuApi api = Launch.entrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(api.getModConfigScreenFactory().create(parent));
        return (ConfigScreen) client.screen;
    }

    @Test
    void savedValuesReachTheSettingsAndTheFile() throws Exception {
        // This is set before the screen opens, so the assert below shows that the field starts
        // from the current setting.
        EntityOptConfig.skipInterval = 10;
        ConfigScreen screen = open();
        // Six categories with eleven entries in all, one for each setting that is saved.
        assertEquals(6, screen.categories.size());
        assertEquals(11, screen.categories.stream().mapToInt(c -> c.entries.size()).sum());
        assertEquals(10, screen.entry("Интервал пропуска тиков").getValue());

        screen.entry("Интервал пропуска тиков").enter("5");
        screen.entry("Радиус (блоков)").enter("200");
        assertTrue(screen.save());
        assertEquals(5, EntityOptConfig.skipInterval);
        assertEquals(200.0, EntityOptConfig.maxTickDistance);
        // Checked as text, so this depends on the file having a space after each colon.
        assertTrue(Files.readString(file).contains("\"skipInterval\": 5"));
        assertSame(parent, client.screen);
    }

    @Test
    void anOutOfBoundsValueOrClosingSavesNothing() throws Exception {
        EntityOptConfig.maxTickDistance = 64.0;
        EntityOptConfig.save();
        String before = Files.readString(file);

        ConfigScreen screen = open();
        // Typing 5 into the radius field must get the save refused, and the screen stays open;
        // after close the file is unchanged, so the in-range 3 typed alongside is not written
        // either.
        screen.entry("Радиус (блоков)").enter("5");
        screen.entry("Интервал пропуска тиков").enter("3");
        assertFalse(screen.save());
        assertSame(screen, client.screen);
        screen.close();
        assertEquals(64.0, EntityOptConfig.maxTickDistance);
        assertEquals(before, Files.readString(file));
        assertSame(parent, client.screen);
    }
}
