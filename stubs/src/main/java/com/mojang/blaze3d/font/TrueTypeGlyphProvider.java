package com.mojang.blaze3d.font;

import java.nio.ByteBuffer;

import org.lwjgl.stb.STBTTFontinfo;

/** Stand-in for Minecraft's TrueType glyph provider: keeps the font and its settings (no glyphs are drawn). */
public class TrueTypeGlyphProvider implements GlyphProvider {
    public final STBTTFontinfo font;
    public final float size;

    /**
     * Unlike Minecraft's provider, this ignores every argument but font and size.
     */
    public TrueTypeGlyphProvider(ByteBuffer data, STBTTFontinfo font, float size, float oversample, float shiftX, float shiftY, String skip) {
        this.font = font;
        this.size = size;
    }
}
