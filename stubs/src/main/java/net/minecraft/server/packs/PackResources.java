package net.minecraft.server.packs;

import java.io.InputStream;

import net.minecraft.server.packs.resources.IoSupplier;

/** Stand-in for Minecraft's resource pack: opens a file at the pack's root. */
public interface PackResources {
    IoSupplier<InputStream> m_8017_(String... path);
}
