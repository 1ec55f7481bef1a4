package net.minecraft.server.packs.resources;

import java.io.IOException;

/** Stand-in for Minecraft's opener of a resource. */
@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
