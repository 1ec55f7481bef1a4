package net.minecraft.client.gui.font;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's font manager: the game's own font has no glyph provider loaded. */
public class FontManager {
    private final FontSet missing;

    public FontManager(TextureManager textureManager) {
        missing = new FontSet(textureManager, new ResourceLocation("minecraft", "missing"));
        missing.m_95071_(List.of());
    }

    public Font m_95006_() {
        return new Font(location -> missing, false);
    }

    public Font m_243082_() {
        return m_95006_();
    }
}
