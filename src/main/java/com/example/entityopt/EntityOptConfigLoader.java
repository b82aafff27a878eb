/*
 * Persists the static settings in EntityOptConfig as pretty-printed JSON in entityopt.json under
 * Fabric's config directory. load() writes the current values when the file is absent; otherwise
 * it parses the file into ConfigData and copies all eleven fields back into EntityOptConfig.
 * save() copies the other way and writes the file. A new setting must be added in ConfigData, in
 * both copy blocks and in the screen. Read and write failures are only logged, so callers go on
 * with whatever values are already in place.
 */
package com.example.entityopt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class EntityOptConfigLoader {

    /**
     * One shared instance serves both directions; pretty printing writes one key per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_NAME = "entityopt.json";

    /**
     * Called from onInitialize before any setting has been changed, so a missing file is filled
     * with the field initializers of EntityOptConfig.
     */
    public static void load() {
        Path configFile = getConfigFile();

        if (!Files.exists(configFile)) {
            save(); // создаём с дефолтными значениями
            EntityOptMod.LOGGER.info("Создан конфиг по умолчанию: {}", configFile);
            return;
        }

        try {
            // Files.readString decodes as UTF-8; a missing-permission or I/O error lands in the
            // catch below.
            String content = Files.readString(configFile);
            // Empty content gives null, which leaves every current value untouched. A key absent
            // from the file keeps its current value, which ConfigData's initializers copy.
            // Malformed JSON is caught below and also leaves every current value untouched.
            ConfigData data  = GSON.fromJson(content, ConfigData.class);

            // Values are copied without any range check, so the screen's min, max and slider
            // limits do not apply to file contents; for example, skipInterval 0 in the file is
            // taken as is.
            if (data != null) {
                EntityOptConfig.maxTickDistance   = data.maxTickDistance;
                EntityOptConfig.skipInterval      = data.skipInterval;
                EntityOptConfig.maxAiDistance     = data.maxAiDistance;
                EntityOptConfig.aiSkipInterval    = data.aiSkipInterval;
                EntityOptConfig.particleRadius    = data.particleRadius;
                EntityOptConfig.optimizeParticles = data.optimizeParticles;
                EntityOptConfig.optimizeHoppers        = data.optimizeHoppers;
                EntityOptConfig.optimizeRandomTick     = data.optimizeRandomTick;
                EntityOptConfig.randomTickSkip         = data.randomTickSkip;
                EntityOptConfig.optimizeEntityRender   = data.optimizeEntityRender;
                EntityOptConfig.entityRenderDistance   = data.entityRenderDistance;
                EntityOptMod.LOGGER.info("Конфиг загружен: {}", configFile);
            }
        } catch (IOException | JsonParseException e) {
            EntityOptMod.LOGGER.error("Ошибка чтения конфига: {}", e.getMessage());
        }
    }

    /**
     * Snapshots the current static values, so it must run after the screen's save consumers have
     * written them, which the screen's saving runnable ensures.
     */
    public static void save() {
        Path configFile = getConfigFile();

        ConfigData data = new ConfigData();
        data.maxTickDistance   = EntityOptConfig.maxTickDistance;
        data.skipInterval      = EntityOptConfig.skipInterval;
        data.maxAiDistance     = EntityOptConfig.maxAiDistance;
        data.aiSkipInterval    = EntityOptConfig.aiSkipInterval;
        data.particleRadius    = EntityOptConfig.particleRadius;
        data.optimizeParticles = EntityOptConfig.optimizeParticles;
        data.optimizeHoppers        = EntityOptConfig.optimizeHoppers;
        data.optimizeRandomTick     = EntityOptConfig.optimizeRandomTick;
        data.randomTickSkip         = EntityOptConfig.randomTickSkip;
        data.optimizeEntityRender   = EntityOptConfig.optimizeEntityRender;
        data.entityRenderDistance   = EntityOptConfig.entityRenderDistance;

        try {
            // Creates the config directory if it does not exist yet and does nothing if it does;
            // without it writeString would fail on a fresh install.
            Files.createDirectories(configFile.getParent());
            // Overwrites any existing file completely with the snapshot.
            Files.writeString(configFile, GSON.toJson(data));
            EntityOptMod.LOGGER.info("Конфиг сохранён: {}", configFile);
        } catch (IOException e) {
            EntityOptMod.LOGGER.error("Не удалось сохранить конфиг: {}", e.getMessage());
        }
    }

    /**
     * Resolved on every call rather than cached, so load and save always agree on the location.
     */
    private static Path getConfigFile() {
        return FabricLoader.getInstance()
                .getConfigDir()
                .resolve(CONFIG_NAME);
    }

    /**
     * Field names are the JSON keys. Renaming one makes existing files keep the current value for it.
     */
    private static class ConfigData {
        double maxTickDistance = EntityOptConfig.maxTickDistance;
        int skipInterval = EntityOptConfig.skipInterval;
        double maxAiDistance = EntityOptConfig.maxAiDistance;
        int aiSkipInterval = EntityOptConfig.aiSkipInterval;
        double particleRadius = EntityOptConfig.particleRadius;
        boolean optimizeParticles = EntityOptConfig.optimizeParticles;
        boolean optimizeHoppers = EntityOptConfig.optimizeHoppers;
        boolean optimizeRandomTick = EntityOptConfig.optimizeRandomTick;
        int randomTickSkip = EntityOptConfig.randomTickSkip;
        boolean optimizeEntityRender = EntityOptConfig.optimizeEntityRender;
        double entityRenderDistance = EntityOptConfig.entityRenderDistance;
    }
}
