// Stand-in for the screen Cloth Config builds: holds the entries; Save and close stand for the user's clicks.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    public final List<ConfigCategory> categories;
    private final class_437 parent;
    private final Runnable savingRunnable;

    ConfigScreen(class_2561 title, class_437 parent, Collection<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = new ArrayList<>(categories);
        this.savingRunnable = savingRunnable;
    }

    private Stream<ConfigEntry<?>> entries() {
        return categories.stream().flatMap(category -> category.entries.stream());
    }

    public ConfigEntry<?> entry(String title) {
        return entries().filter(entry -> entry.title.toString().equals(title)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No entry " + title));
    }

    /** Refused, changing nothing, while a value is out of its bounds; else saves and goes back. */
    public boolean save() {
        // Cloth Config disables its save button on a field error; here save returns false instead.
        if (entries().anyMatch(entry -> !entry.inBounds())) {
            return false;
        }
        entries().forEach(ConfigEntry::save);
        if (savingRunnable != null) {
            savingRunnable.run();
        }
        close();
        return true;
    }

    public void close() {
        // This returns to the parent even with unsaved edits, while Cloth Config first asks
        // whether to quit without saving.
        field_22787.method_1507(parent);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(title.toString());
        for (ConfigCategory category : categories) {
            out.append("\n  [").append(category.title).append(']');
            category.entries.forEach(entry -> out.append("\n    ").append(entry));
        }
        return out.toString();
    }
}
