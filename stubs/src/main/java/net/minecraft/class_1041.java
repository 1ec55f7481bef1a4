package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/** Stand-in for Minecraft's game window (class_1041): keeps the last title and the icons it was given. */
public class class_1041 {
    public volatile String title;
    public volatile List<BufferedImage> icons = List.of();

    public void method_24286(String title) {
        this.title = title;
    }

    /** Reads every icon of the set that the pack holds. */
    public void method_4491(class_3259 pack, class_8518 iconSet) throws IOException {
        List<BufferedImage> read = new ArrayList<>();
        for (String name : iconSet.names) {
            Path file = pack.method_14410(iconSet.folder, name);
            if (file == null) continue;
            try (InputStream in = java.nio.file.Files.newInputStream(file)) {
                read.add(ImageIO.read(in));
            }
        }
        icons = read;
    }
}
