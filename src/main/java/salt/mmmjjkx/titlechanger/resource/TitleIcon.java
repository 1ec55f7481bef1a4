/*
 * Provides the icon source over the TitleChanger config folder, and creates that folder, its icons
 * subfolder and an empty splash.txt when they are absent.
 */
package salt.mmmjjkx.titlechanger.resource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3259;

public class TitleIcon {
    public static class_3259 getIconPack() {
        // Builds a new object on every call, and TitleAndIconThread calls this on every poll while
        // ChangeIcons is on.
        return new class_3259("titlechanger", FabricLoader.getInstance().getConfigDir().resolve("TitleChanger/"),true);
    }

    public static void createFolders() throws IOException {
        Path p = FabricLoader.getInstance().getConfigDir().resolve("TitleChanger/");
        File splash = p.resolve("splash.txt").toFile();
        if (!p.toFile().exists()) {
            p.toFile().mkdirs();
        }
        File icons = p.resolve("icons/").toFile();
        if (!icons.exists()) {
            icons.mkdirs();
        }
        // Checked after the folders are made, so createNewFile has a parent directory.
        if (!splash.exists()) {
            splash.createNewFile();
        }
    }
}
