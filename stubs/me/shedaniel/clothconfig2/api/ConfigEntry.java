// Stand-in for a Cloth Config entry and its builder.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ConfigEntry<T> {
    public final class_2561 name;
    public T value, defaultValue;
    private Consumer<T> saveConsumer = value -> {};

    ConfigEntry(class_2561 name, T value) { this.name = name; this.value = value; }

    /**
     * Only stored here, while Cloth Config uses it for resetting.
     */
    public ConfigEntry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }

    public ConfigEntry<T> build() { return this; }

    void save() { saveConsumer.accept(value); }
}
