/*
 * Resolves a config/TitleChanger folder under a directory taken from the client instance. It
 * exposes that folder as a pack named titlechanger, and it creates the icons subfolder and an
 * empty splash.txt there when they are absent.
 */
package salt.mmmjjkx.titlechanger.resources;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PathPackResources;

public class TitleIcon {
    public static PackResources getIconPack() {
        Path path = Minecraft.m_91087_().f_91069_.toPath().resolve("config/").resolve("TitleChanger/");
        return new PathPackResources("titlechanger", path, true);
    }

    public static void createFolders() throws IOException {
        Path splashPath = Minecraft.m_91087_().f_91069_.toPath().resolve("config/").resolve("TitleChanger/").resolve("splash.txt");
        File splash = splashPath.toFile();

        File icons = Minecraft.m_91087_().f_91069_.toPath().resolve("config/").resolve("TitleChanger/").resolve("icons/").toFile();
        // mkdirs also creates config/TitleChanger if it is missing, and splash.txt needs that
        // parent folder, so this step must run before createNewFile or that call throws
        // IOException.
        if (!icons.exists()) {
            icons.mkdirs();
        }

        if (!splash.exists()) {
            // An existing splash.txt is left untouched; only a missing one is created, and it
            // starts empty.
            splash.createNewFile();
        }
    }
}
