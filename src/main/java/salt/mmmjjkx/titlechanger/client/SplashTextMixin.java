/*
 * When textSettings.SplashText is on, sets the title screen's splash field at the start of init.
 * The text is a line that TitleCommon.getRandomSplash picks from splash.txt in the TitleChanger
 * config folder.
 */
package salt.mmmjjkx.titlechanger.client;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_8519;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import salt.mmmjjkx.titlechanger.TitleChanger;
import salt.mmmjjkx.titlechanger.TitleCommon;

@Mixin(class_442.class)
public abstract class SplashTextMixin extends class_437 {
    @Shadow @Nullable private class_8519 field_2586;

    protected SplashTextMixin(class_2561 title) {
        super(title);
    }

    /**
     * Runs at HEAD, before the rest of init. With SplashText off, the field keeps whatever value
     * it already had.
     */
    @Inject(method = "init",at = @At(value = "HEAD"))
    private void setSplash(CallbackInfo ci) throws Exception{
        if (TitleChanger.config.textSettings.SplashText) {
            // This is the same file that TitleIcon.createFolders creates empty when it is absent.
            Path p = FabricLoader.getInstance().getConfigDir().resolve("TitleChanger/").resolve("splash.txt");
            field_2586 = new class_8519(TitleCommon.getRandomSplash(p.toFile()));
        }
    }
}
