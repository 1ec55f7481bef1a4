package net.minecraft.client.gui.font;

import com.mojang.blaze3d.font.GlyphProvider;

/** Stand-in for Minecraft's provider that has no glyphs. */
public class AllMissingGlyphProvider implements GlyphProvider {
}
