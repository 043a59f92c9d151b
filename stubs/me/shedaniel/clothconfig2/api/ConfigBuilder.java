// Stand-in for Cloth Config's builder, which is also the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder implements class_437 {
    public final List<ConfigEntry<?>> entries = new ArrayList<>();
    public class_437 parent;
    public class_2561 title;
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }

    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }

    /**
     * Ignores the name and adds to one shared list, unlike Cloth Config, which reuses a category
     * per name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) { return new ConfigCategory(entries); }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }

    public ConfigBuilder build() { return this; }

    public void save() {
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
    }
}
