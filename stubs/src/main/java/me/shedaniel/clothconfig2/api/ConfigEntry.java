// Stand-in for Cloth Config's field builders and the entries they build: one type serves as both.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T extends Comparable<T>> {
    public final class_2561 title;
    private final Function<String, T> parser;
    private T value, defaultValue, min, max;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer;

    ConfigEntry(class_2561 title, T value, Function<String, T> parser) {
        this.title = title;
        this.value = value;
        this.parser = parser;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    public T getValue() {
        return value;
    }

    /** Stands for the user typing text into the field. */
    public void enter(String text) {
        // In this stub, unparsable text throws here; a Cloth Config field instead shows an error
        // and blocks saving.
        value = parser.apply(text.trim());
    }

    boolean inBounds() {
        return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return title + " = " + value + " (default " + defaultValue
                + (min == null ? "" : ", " + min + ".." + max) + ") - " + tooltip;
    }
}
