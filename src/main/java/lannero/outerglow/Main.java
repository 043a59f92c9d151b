/*
 * Keeps the mod's two settings in public static fields that other code reads directly, stores them
 * in a pretty-printed JSON file in the loader's config directory, and builds a settings screen for
 * them. At client start, loadConfig reads the file, or writes the current values when no file
 * exists yet. The screen's entries write into the static fields only when the user saves, and the
 * saving runnable then calls saveConfig so the file matches.
 */
package lannero.outerglow;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class Main implements ModMenuApi, ClientModInitializer {
    public static boolean enabled = true;
    /**
     * Holds no alpha byte; the skin drawer adds full alpha when the top byte is zero, so 0xFFFFFF
     * becomes 0xFFFFFFFF.
     */
    public static int outlineColor = 0xFFFFFF;

    private static final File CONFIG_FILE = new File(
            FabricLoader.getInstance().getConfigDir().toFile(),
            "outerglow.json"
    );

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        boolean enabled = true;
        int outlineColor = 0xFFFFFF;
    }

    public static void loadConfig() {
        if (!CONFIG_FILE.exists()) {
            // On first run this writes the in-memory defaults, creating the file.
            saveConfig(); // Save default config if it doesn't exist
            return;
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            // An empty file makes Gson return null, and the next line then throws; the catch
            // leaves both static fields unchanged.
            ConfigData config = GSON.fromJson(reader, ConfigData.class);
            enabled = config.enabled;
            outlineColor = config.outlineColor;
        } catch (Exception e) {
            // Keep defaults if load fails
        }
    }

    public static void saveConfig() {
        ConfigData config = new ConfigData();
        config.enabled = enabled;
        config.outlineColor = outlineColor;

        // A failed write is swallowed, so changed settings last only for the current session.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (Exception e) {
            // Failed to save config
        }
    }

    @Override
    public void onInitializeClient() {
        // Load config on startup
        loadConfig();
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call builds a fresh screen seeded from the current static values.
        return Main::createConfigScreen;
    }

    private static class_437 createConfigScreen(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Outer Glow Settings"));

        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("Settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The save consumers run only when the user saves; cancelling leaves the static fields
        // untouched.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enabled"), enabled)
                .setDefaultValue(true)
                .setSaveConsumer(value -> enabled = value)
                .build());

        general.addEntry(entryBuilder.startColorField(class_2561.method_43470("Outline Color"), outlineColor)
                .setDefaultValue(0xFFFFFF)
                .setSaveConsumer(value -> outlineColor = value)
                .build());

        // Save config when settings are saved
        builder.setSavingRunnable(() -> Main.saveConfig());

        return builder.build();
    }
}
