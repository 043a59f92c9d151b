/*
 * Tests the mod's startup, its settings screen and its head outline by driving them through
 * Example. The static fields of Main, the file config/outerglow.json and the world held by
 * class_310 all persist between tests, so each test first sets the values it checks. start presets
 * Main's two fields, replaces or deletes the file, runs the client entrypoint and returns the
 * fields as startup left them.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import lannero.outerglow.Main;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class OuterGlowTest {
    /**
     * A relative path, so it resolves against the working directory, as the stub FabricLoader's
     * config directory does.
     */
    static final Path FILE = Path.of("config/outerglow.json");

    static List<Object> start(String json, boolean enabled, int color) throws Exception {
        Main.enabled = enabled;
        Main.outlineColor = color;
        Files.deleteIfExists(FILE);
        // A null json leaves no file, so startup has nothing to load and should write out the
        // preset values.
        if (json != null) Files.writeString(FILE, json);
        ((ClientModInitializer) Example.create("client")).onInitializeClient();
        return List.of(Main.enabled, Main.outlineColor);
    }

    static String json(boolean enabled, int color) {
        return "{\n  \"enabled\": " + enabled + ",\n  \"outlineColor\": " + color + "\n}";
    }

    @Test
    void startWritesTheSettingsOrLoadsTheFile() throws Exception {
        start(null, false, 255);
        assertEquals(json(false, 255), Files.readString(FILE));
        assertEquals(List.of(false, 255), start(json(false, 255), true, 0xFFFFFF));
        // A file without outlineColor yields 0xFFFFFF rather than the preset 255.
        assertEquals(List.of(false, 0xFFFFFF), start("{\"enabled\": false}", true, 255));
        // Text that is not JSON must not throw, and the result is false and 255.
        assertEquals(List.of(false, 255), start("not json", false, 255));
    }

    @Test
    void settingsScreenShowsAndSavesTheValues() throws Exception {
        start(null, false, 255);
        ConfigBuilder screen = Example.openSettings();
        List<ConfigEntry> entries = (List) screen.entries;
        // Entry 0 holds enabled and entry 1 holds outlineColor, which is the index order main in
        // Example also relies on.
        assertEquals(List.of(false, 255), entries.stream().map(entry -> entry.value).toList());
        entries.get(0).value = true;
        entries.get(1).value = 0xFF0000;
        screen.save();
        assertEquals(List.of(true, 0xFF0000), List.of(Main.enabled, Main.outlineColor));
        assertEquals(json(true, 0xFF0000), Files.readString(FILE));
    }

    @Test
    void outlineOnlyRoundHeadsOfLoadedPlayersShowingThePart() throws Exception {
        List<class_2960> heads = Example.joinWorld();
        Main.enabled = false;
        assertEquals(List.of(), Example.drawHead(heads.get(0)));
        Main.enabled = true;
        Main.outlineColor = 0xFF0000;
        // A head at (10, 20) of size 8 gets one fill a pixel wider on each side, from (9, 19) to
        // (19, 29), and color 0xFF0000 gains full alpha as 0xFFFF0000.
        assertArrayEquals(new int[] {9, 19, 19, 29, 0xFFFF0000}, Example.drawHead(heads.get(0)).get(0));
        // The second player does not show part field_7563, and the third skin has no player, so
        // neither is outlined.
        assertEquals(List.of(), Example.drawHead(heads.get(1)));
        assertEquals(List.of(), Example.drawHead(heads.get(2)));
        Main.outlineColor = 0x80FF0000;
        // A color that already has alpha 0x80 is kept unchanged.
        assertArrayEquals(new int[] {9, 19, 19, 29, 0x80FF0000}, Example.drawHead(heads.get(0)).get(0));
        class_310.method_1551().field_1687 = null;
        assertEquals(List.of(), Example.drawHead(heads.get(0)));
    }
}
