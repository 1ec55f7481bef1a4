/*
 * Mixin on the Minecraft client constructor that intercepts its creation of a FontManager, so a
 * config flag chooses which manager the client is built with.
 */
package salt.mmmjjkx.titlechanger.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.font.FontManager;
import net.minecraft.client.renderer.texture.TextureManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import salt.mmmjjkx.titlechanger.TConfig;
import salt.mmmjjkx.titlechanger.resources.TCFontManager;

@Mixin(Minecraft.class)
public class MinecraftFontMixin {
    // With changeFont on, the game's font manager is built from the configured font file
    @Redirect(method = "<init>", at = @At(value = "NEW", target = "(Lnet/minecraft/client/renderer/texture/TextureManager;)Lnet/minecraft/client/gui/font/FontManager;"))
    private FontManager newFontManager(TextureManager textureManager) {
        // The flag is read only here, while the client is being constructed, so it fixes the font
        // manager for that run.
        return TConfig.changeFont.get() ? new TCFontManager(textureManager) : new FontManager(textureManager);
    }
}
