// Stand-in for Fabric Loader; the working directory is the game directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    /**
     * A new object each call, unlike Fabric's single loader.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }
}
