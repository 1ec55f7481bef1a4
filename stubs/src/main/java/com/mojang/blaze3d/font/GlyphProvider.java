package com.mojang.blaze3d.font;

/** Stand-in for Minecraft's glyph provider. */
public interface GlyphProvider {
}
