/*
 * Forge mixin that, when splash text is enabled, gives the title screen a splash renderer showing
 * a random line of the config splash file before the screen's own init runs.
 */
package salt.mmmjjkx.titlechanger.mixin;

import java.nio.file.Path;

import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import salt.mmmjjkx.titlechanger.TConfig;
import salt.mmmjjkx.titlechanger.TitleCommon;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin extends Screen {
    /**
     * Shadows the screen's own f_96714_ field, so the assignment below writes the target class's
     * field.
     */
    @Shadow @Nullable private SplashRenderer f_96714_;

    protected TitleScreenMixin(Component title) {
        super(title);
    }

    // Before the title screen's own init, so its splash comes from config/TitleChanger/splash.txt
    @Inject(method = "m_7856_", at = @At(value = "HEAD"))
    private void setSplash(CallbackInfo ci) throws Exception {
        if (TConfig.isSplashEnabled.get()) {
            Path p = FMLPaths.CONFIGDIR.get().resolve("TitleChanger/").resolve("splash.txt");
            // A line is chosen again on every init, and a missing file makes getRandomSplash throw
            // out of the injected method.
            f_96714_ = new SplashRenderer(TitleCommon.getRandomSplash(p.toFile()));
        }
    }
}
