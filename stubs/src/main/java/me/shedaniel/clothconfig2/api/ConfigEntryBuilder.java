// Stand-in for Cloth Config's entry builder: starts the three kinds of field the mod uses.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ConfigEntry<Double> startDoubleField(class_2561 title, double value) {
        return new ConfigEntry<>(title, value, Double::valueOf);
    }

    /** The slider's range is its bounds. */
    public ConfigEntry<Integer> startIntSlider(class_2561 title, int value, int min, int max) {
        return new ConfigEntry<>(title, value, Integer::valueOf).setMin(min).setMax(max);
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 title, boolean value) {
        return new ConfigEntry<>(title, value, Boolean::valueOf);
    }
}
