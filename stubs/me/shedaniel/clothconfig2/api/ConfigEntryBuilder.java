// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * Returns the entry itself, unlike Cloth Config, which returns a field builder.
     */
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) { return new ConfigEntry<>(name, value); }

    public ConfigEntry<Integer> startColorField(class_2561 name, int value) { return new ConfigEntry<>(name, value); }
}
