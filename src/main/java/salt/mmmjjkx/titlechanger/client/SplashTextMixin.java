package salt.mmmjjkx.titlechanger.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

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

@Mixin(class_442.class)
public abstract class SplashTextMixin extends class_437 {
    @Shadow @Nullable private class_8519 field_2586;

    protected SplashTextMixin(class_2561 title) {
        super(title);
    }

    /**
     * This runs before the title screen's own init, so the splash field is set first. When
     * SplashText is off, the field is left untouched.
     */
    @Inject(method = "init",at = @At(value = "HEAD"))
    private void get(CallbackInfo ci) throws Exception{
        if (TitleChanger.config.textSettings.SplashText) {
            // The file is config/TitleChanger/splash.txt, which TitleIcon.createFolders creates
            // empty. If it is missing, FileReader throws out of init.
            Path p = FabricLoader.getInstance().getConfigDir().resolve("TitleChanger/").resolve("splash.txt");
            File splash = p.toFile();
            List<String> list = getFileContext(splash);
            if (list.size() > 1) {
                Random r = new Random();
                // The nextInt bound is exclusive, so i is always a valid index from 0 to size-1.
                int i = r.nextInt(list.size());
                field_2586 = new class_8519(list.get(i));
            } else {
                field_2586 = new class_8519("");
            }
        }
    }

    /**
     * This returns every line in file order. An empty file yields a single placeholder message, so
     * the list is never empty.
     */
    private static List<String> getFileContext(File f) throws Exception{
        FileReader fileReader = new FileReader(f);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        List<String> list = new LinkedList<>();
        String str = bufferedReader.readLine();
        if(str != null) {
            list.add(str);
            while ((str = bufferedReader.readLine()) != null) {
                list.add(str);
            }
        } else list.add("The splash.txt is empty.Please add texts in splash.txt!");
        return list;
    }
}
