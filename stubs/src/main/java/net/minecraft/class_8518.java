package net.minecraft;

/** Stand-in for Minecraft's window icon set (class_8518): the folder and the file names of its sizes. */
public enum class_8518 {
    field_44650("icons");

    public final String folder;
    public final String[] names = {"icon_16x16.png", "icon_32x32.png", "icon_48x48.png", "icon_128x128.png", "icon_256x256.png"};

    class_8518(String folder) {
        this.folder = folder;
    }
}
