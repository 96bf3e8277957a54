// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    /**
     * The game also lists MODSDIR and others.
     */
    GAMEDIR,
    CONFIGDIR;

    private static Path gameDir = Paths.get("").toAbsolutePath();

    /** Points every path under the given game directory (the host sets it; a test may too). */
    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath.toAbsolutePath();
    }

    public Path get() {
        return this == GAMEDIR ? gameDir : gameDir.resolve("config");
    }
}
