/*
 * Loads entityopt.json into EntityOptConfig at startup, then logs a summary of the resulting
 * entity, AI and particle settings.
 */
package com.example.entityopt;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityOptMod implements ModInitializer {
    public static final String MOD_ID = "entityopt";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Loading comes first, so the lines below log the file's values; a read failure leaves the
        // initializers in place.
        EntityOptConfigLoader.load();

        LOGGER.info("Entity Optimization загружен! Оптимизация активна:");
        LOGGER.info("  - Тики сущностей (радиус {} блоков, интервал {})",
                EntityOptConfig.maxTickDistance, EntityOptConfig.skipInterval);
        LOGGER.info("  - AI мобов (радиус {} блоков, интервал {})",
                EntityOptConfig.maxAiDistance, EntityOptConfig.aiSkipInterval);
        LOGGER.info("  - Частицы сущностей: {}",
                EntityOptConfig.optimizeParticles ? "включено" : "выключено");
    }
}
