package salt.mmmjjkx.titlechanger.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import salt.mmmjjkx.titlechanger.TitleChanger;
import salt.mmmjjkx.titlechanger.resource.TitleAndIconThread;

@Mixin(class_310.class)
public abstract class MinecraftMixin {
    @Shadow public abstract void close();

    private boolean titleThreadStarted;

    /**
     * This runs at the start of every getWindowTitle call. The first call starts a
     * TitleAndIconThread on a single-thread executor, which ends once that thread does. That thread
     * loops while client.method_22108() is true.
     */
    @Inject(method = "getWindowTitle",at = @At(value = "HEAD"))
    public void titleAndIcon(CallbackInfoReturnable<String> cir) {
        if (!titleThreadStarted) {
            titleThreadStarted = true;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new TitleAndIconThread(TitleChanger.config));
            executor.shutdown();
        }
    }
}
