package net.minecraft.client.gui.font;

import com.mojang.blaze3d.font.GlyphProvider;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's font set: keeps its glyph providers. */
public class FontSet {
    public List<GlyphProvider> providers = List.of();

    public FontSet(TextureManager textureManager, ResourceLocation name) {
    }

    public void m_95071_(List<GlyphProvider> providers) {
        // Only stores a copy; the game's reload also rebuilds its glyph caches.
        this.providers = List.copyOf(providers);
    }
}
