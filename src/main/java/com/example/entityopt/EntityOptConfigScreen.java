/*
 * Builds the settings screen with Cloth Config, grouping the EntityOptConfig fields into six
 * categories of one or two entries each. Each entry starts from the field's current value and has
 * a save consumer that writes the edited value back into that static field; the builder's saving
 * runnable then persists everything through EntityOptConfig.save. A fresh builder is made each
 * time method_25426 runs, and the built screen, whose parent is the constructor's parent, is
 * handed to field_22787.method_1507, so this class adds no widgets of its own.
 */
package com.example.entityopt;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class EntityOptConfigScreen extends class_437 {

    /**
     * Set as the built screen's parent, so closing that screen returns to parent rather than
     * to this object.
     */
    private final class_437 parent;

    public EntityOptConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Entity Optimization — Настройки"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Built anew on every call, so reopening the screen shows values saved or loaded since the
        // last time.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Entity Optimization"));

        // One entry builder serves every category below.
        ConfigEntryBuilder entry = builder.entryBuilder();

        // ── Категория: Тики сущностей ──────────────────────────────
        ConfigCategory entityCategory = builder.getOrCreateCategory(
                class_2561.method_43470("Тики сущностей")
        );

        // The default literals here repeat EntityOptConfig's initializers, so changing a default
        // means changing both places. setMin and setMax bound only what this field accepts, 16 to
        // 256.
        entityCategory.addEntry(entry
                .startDoubleField(
                        class_2561.method_43470("Радиус (блоков)"),
                        EntityOptConfig.maxTickDistance)
                .setDefaultValue(64.0)
                .setMin(16.0)
                .setMax(256.0)
                .setTooltip(class_2561.method_43470("Сущности дальше этого радиуса оптимизируются"))
                .setSaveConsumer(v -> EntityOptConfig.maxTickDistance = v)
                .build());

        // The slider limits 1 to 100 are inclusive and are the only bounds skipInterval gets; the
        // loader accepts any int from the file.
        entityCategory.addEntry(entry
                .startIntSlider(
                        class_2561.method_43470("Интервал пропуска тиков"),
                        EntityOptConfig.skipInterval,
                        1, 100)
                .setDefaultValue(10)
                .setTooltip(class_2561.method_43470("1 = тикать каждый тик, 10 = раз в 10 тиков"))
                .setSaveConsumer(v -> EntityOptConfig.skipInterval = v)
                .build());

        // ── Категория: AI ──────────────────────────────────────────
        ConfigCategory aiCategory = builder.getOrCreateCategory(
                class_2561.method_43470("AI мобов")
        );

        // Same range and default as the entity radius, but it writes maxAiDistance, so the two
        // radii can be set apart.
        aiCategory.addEntry(entry
                .startDoubleField(
                        class_2561.method_43470("Радиус AI (блоков)"),
                        EntityOptConfig.maxAiDistance)
                .setDefaultValue(64.0)
                .setMin(16.0)
                .setMax(256.0)
                .setTooltip(class_2561.method_43470("Мобы дальше этого радиуса тикают AI реже"))
                .setSaveConsumer(v -> EntityOptConfig.maxAiDistance = v)
                .build());

        // The default of 20 matches the aiSkipInterval initializer, twice the entity skip default.
        aiCategory.addEntry(entry
                .startIntSlider(
                        class_2561.method_43470("Интервал пропуска AI"),
                        EntityOptConfig.aiSkipInterval,
                        1, 100)
                .setDefaultValue(20)
                .setTooltip(class_2561.method_43470("1 = AI каждый тик, 20 = раз в 20 тиков"))
                .setSaveConsumer(v -> EntityOptConfig.aiSkipInterval = v)
                .build());

        // ── Категория: Частицы ─────────────────────────────────────
        ConfigCategory particleCategory = builder.getOrCreateCategory(
                class_2561.method_43470("Частицы (клиент)")
        );

        // The toggle and the radius below are separate entries; particleRadius is stored even
        // while this toggle is off.
        particleCategory.addEntry(entry
                .startBooleanToggle(
                        class_2561.method_43470("Оптимизировать частицы"),
                        EntityOptConfig.optimizeParticles)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Отключать частицы далёких сущностей"))
                .setSaveConsumer(v -> EntityOptConfig.optimizeParticles = v)
                .build());

        // Range 8 to 128 is narrower than the other radii; the default of 32 matches the
        // initializer.
        particleCategory.addEntry(entry
                .startDoubleField(
                        class_2561.method_43470("Радиус частиц (блоков)"),
                        EntityOptConfig.particleRadius)
                .setDefaultValue(32.0)
                .setMin(8.0)
                .setMax(128.0)
                .setTooltip(class_2561.method_43470("Частицы сущностей дальше этого радиуса не рендерятся"))
                .setSaveConsumer(v -> EntityOptConfig.particleRadius = v)
                .build());
        // ── Категория: Воронки ─────────────────────────────────────
        ConfigCategory hopperCategory = builder.getOrCreateCategory(
                class_2561.method_43470("Воронки (hoppers)")
        );

        // The only entry in its category; the default true matches the initializer.
        hopperCategory.addEntry(entry
                .startBooleanToggle(
                        class_2561.method_43470("Оптимизировать воронки"),
                        EntityOptConfig.optimizeHoppers)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Пропускать тики далёких воронок (снижает нагрузку на CPU)"))
                .setSaveConsumer(v -> EntityOptConfig.optimizeHoppers = v)
                .build());
        // ── Категория: Random tick ─────────────────────────────────
        ConfigCategory randomTickCategory = builder.getOrCreateCategory(
                class_2561.method_43470("Random tick (осторожно)")
        );

        // Default false matches the initializer, so random-tick changes stay off until enabled
        // here or in the file.
        randomTickCategory.addEntry(entry
                .startBooleanToggle(
                        class_2561.method_43470("Оптимизировать random tick"),
                        EntityOptConfig.optimizeRandomTick)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Может замедлить рост ферм, если игрок далеко"))
                .setSaveConsumer(v -> EntityOptConfig.optimizeRandomTick = v)
                .build());

        // This slider stops at 20, lower than the other skip sliders' 100.
        randomTickCategory.addEntry(entry
                .startIntSlider(
                        class_2561.method_43470("Пропуск random tick"),
                        EntityOptConfig.randomTickSkip,
                        1, 20)
                .setDefaultValue(5)
                .setTooltip(class_2561.method_43470("5 = пропускать 4 из 5 тиков"))
                .setSaveConsumer(v -> EntityOptConfig.randomTickSkip = v)
                .build());

        // ── Категория: Рендер ──────────────────────────────────────
        ConfigCategory renderCategory = builder.getOrCreateCategory(
                class_2561.method_43470("Рендер (рискованно)")
        );

        // Default false matches the initializer; the distance below is kept even while this toggle
        // is off.
        renderCategory.addEntry(entry
                .startBooleanToggle(
                        class_2561.method_43470("Не рендерить далёкие сущности"),
                        EntityOptConfig.optimizeEntityRender)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("⚠ Может конфликтовать с Sodium! Включать осторожно."))
                .setSaveConsumer(v -> EntityOptConfig.optimizeEntityRender = v)
                .build());

        // Upper bound 512 is the highest of any distance field here; the default of 128 matches
        // the initializer.
        renderCategory.addEntry(entry
                .startDoubleField(
                        class_2561.method_43470("Дальность рендера сущностей (блоков)"),
                        EntityOptConfig.entityRenderDistance)
                .setDefaultValue(128.0)
                .setMin(16.0)
                .setMax(512.0)
                .setTooltip(class_2561.method_43470("Сущности дальше этого радиуса не рендерятся"))
                .setSaveConsumer(v -> EntityOptConfig.entityRenderDistance = v)
                .build());

        // Запись конфига при сохранении
        builder.setSavingRunnable(EntityOptConfig::save);

        // When field_22787 is null the built screen is dropped and nothing is passed on.
        if (field_22787 != null) {
            field_22787.method_1507(builder.build());
        }
    }
}
