// Example: plays Fabric Loader, Mod Menu, the player and the game, with Mixin applied.
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stands in for the mod's host. main runs the client entrypoint named in fabric.mod.json, opens
 * the Mod Menu settings screen, optionally sets and saves its two entries from the arguments, and
 * prints them. It then draws each test skin's head through the mixin handler.
 */
public class Example {
    /**
     * Loaded once when the class initialises, and shared by create and drawHead. If the resource
     * is missing, the reader gets null and class initialisation throws.
     */
    static final JsonObject MOD = read("fabric.mod.json");

    public static void main(String[] args) throws Exception {
        ((ClientModInitializer) create("client")).onInitializeClient();

        ConfigBuilder screen = openSettings();
        List<ConfigEntry> entries = (List) screen.entries;
        // Takes a boolean and then an integer, for example "true 0xFF0000", since decode accepts
        // hex or decimal. With any other argument count the values are only printed.
        if (args.length == 2) {
            entries.get(0).value = Boolean.parseBoolean(args[0]);
            entries.get(1).value = Integer.decode(args[1]);
            // Runs each entry's save consumer and then the builder's saving runnable.
            screen.save();
        }
        System.out.println(screen.title.string());
        entries.forEach(entry -> System.out.println("  " + entry.name.string() + ": " + entry.value));

        for (class_2960 skin : joinWorld()) {
            List<int[]> fills = drawHead(skin);
            System.out.println(skin.method_12832() + ": " + (fills.isEmpty() ? "no outline" : "filled " + Arrays.toString(fills.get(0))));
        }
    }

    /**
     * Returns element 0 of the array under key, and throws if the key is absent.
     */
    static String first(JsonObject object, String key) { return object.getAsJsonArray(key).get(0).getAsString(); }

    static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    static Object create(String entrypoint) throws Exception {
        // The entrypoint key, such as "client" or "modmenu", selects the class name, and that
        // class needs a public no-argument constructor.
        return Class.forName(first(MOD.getAsJsonObject("entrypoints"), entrypoint)).getConstructor().newInstance();
    }

    static ConfigBuilder openSettings() throws Exception {
        // The parent is an empty screen, and the cast holds only because the stub builder is
        // itself the screen.
        return (ConfigBuilder) ((ModMenuApi) create("modmenu")).getModConfigScreenFactory().create(new class_437() {});
    }

    // Two players, one showing part field_7563; returns their skins and an unloaded one.
    static List<class_2960> joinWorld() {
        List<class_2960> skins = List.of(new class_2960("shown"), new class_2960("hidden"), new class_2960("unloaded"));
        // This replaces the loaded world, so players from an earlier call are gone, and the third
        // skin belongs to no player.
        class_310.method_1551().field_1687 = new class_638(List.of(
                new class_742(new class_8685(skins.get(0)), class_1664.field_7563), new class_742(new class_8685(skins.get(1)))));
        return skins;
    }

    // The handler, as injected in class_7532's draw of a head at (10, 20), size 8.
    static List<int[]> drawHead(class_2960 skin) throws Exception {
        // Uses the first mixin config listed, whose package plus its first client entry gives the
        // handler class.
        JsonObject mixins = read(first(MOD, "mixins"));
        Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + first(mixins, "client"));
        // Only the first method named draw is used, and its parameters must match the arguments
        // passed below.
        var draw = Arrays.stream(mixin.getDeclaredMethods()).filter(method -> method.getName().equals("draw")).findFirst().get();
        draw.setAccessible(true);
        class_332 context = new class_332();
        // The receiver is null, so draw must be static.
        draw.invoke(null, context, skin, 10, 20, 8, true, false, new CallbackInfo("draw", false));
        // An empty list means the handler drew nothing.
        return context.fills;
    }
}
