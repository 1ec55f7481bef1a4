/*
 * Builds a font manager around one font set filled from a single glyph provider, which
 * TitleResources loads by the configured font file name, and hands out fonts drawn entirely from
 * that set.
 */
package salt.mmmjjkx.titlechanger.resources;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.font.GlyphProvider;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.FontManager;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import salt.mmmjjkx.titlechanger.TConfig;

public class TCFontManager extends FontManager {

    private final GlyphProvider FONT;

    private final FontSet FONTSET;

    public TCFontManager(TextureManager pTextureManager) {
        super(pTextureManager);
        ResourceLocation ID = new ResourceLocation("titlechanger","font");
        // The provider is looked up once, here, so changing the configured file name later has no
        // effect on this manager.
        FONT = TitleResources.getGlyphProvider(TConfig.FontFile.get());
        FONTSET = Util.m_137469_(new FontSet(pTextureManager, ID), (fontSet)-> fontSet.m_95071_(Lists.newArrayList(FONT)));
    }

    /**
     * Each call builds a new Font whose lookup ignores the requested location and always returns
     * the same FONTSET.
     */
    public @NotNull Font m_95006_() {
        return new Font((location)-> FONTSET,false);
    }

    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public @NotNull Font m_243082_() {
        return super.m_243082_();
    }
}
