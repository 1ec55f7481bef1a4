package net.minecraft.server.packs;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.resources.IoSupplier;

/** Stand-in for Minecraft's folder resource pack: opens files under its root, null when missing. */
public class PathPackResources implements PackResources {
    private final Path root;

    public PathPackResources(String name, Path root, boolean builtin) {
        this.root = root;
    }

    @Override
    public IoSupplier<InputStream> m_8017_(String... path) {
        Path file = root.resolve(String.join("/", path));
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }
}
