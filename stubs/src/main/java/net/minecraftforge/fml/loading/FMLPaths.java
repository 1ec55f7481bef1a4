package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Stand-in for FML's paths: the config dir is ./config. */
public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        // Resolved against the working directory on every call, unlike FML, which places it under
        // the game directory.
        return Path.of("config").toAbsolutePath();
    }
}
