package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for Minecraft's directory resource pack (class_3259): opens files under its root. */
public class class_3259 {
    private final Path root;

    public class_3259(String name, Path root, boolean alwaysStable) {
        this.root = root;
    }

    /** The file at these segments under the root, or null when there is none. */
    public Path method_14410(String... segments) {
        Path file = root.resolve(String.join("/", segments));
        return Files.isRegularFile(file) ? file : null;
    }
}
