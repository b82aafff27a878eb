package com.example.entityopt;

/**
 * Live settings, read and written as static fields. The initializers are the defaults written out
 * when no config file exists yet.
 */
public class EntityOptConfig {
    public static double maxTickDistance = 64.0;
    public static int skipInterval = 10;
    public static double maxAiDistance = 64.0;
    public static int aiSkipInterval = 20;
    public static double particleRadius = 32.0;
    public static boolean optimizeParticles = true;
    public static boolean optimizeHoppers = true;

    // Random tick
    public static boolean optimizeRandomTick = false; // осторожно
    public static int randomTickSkip = 5;              // пропускать 4 из 5 рандомных тиков

    // Рендер
    public static boolean optimizeEntityRender = false; // осторожно — может конфликтовать с Sodium
    public static double entityRenderDistance = 128.0; // дальше этого не рендерить

    public static void save() {
        EntityOptConfigLoader.save();
    }
}
