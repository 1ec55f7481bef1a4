package com.mojang.blaze3d.platform;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

/** Stand-in for Minecraft's icon set: each standard size is a file under the set's folder; a missing one is an error. */
public enum IconSet {
    RELEASE("icons");

    /** Mixin hook for the getFile calls in getStandardIcons. */
    public static GetFile getFileRedirect;
    private final String[] f_279589_;

    IconSet(String... path) {
        f_279589_ = path;
    }

    public List<IoSupplier<InputStream>> getStandardIcons(PackResources pack) throws IOException {
        List<IoSupplier<InputStream>> icons = new ArrayList<>();
        for (String name : new String[] {"icon_16x16.png", "icon_32x32.png", "icon_48x48.png", "icon_128x128.png", "icon_256x256.png"}) {
            // getFileRedirect has no counterpart in Minecraft's IconSet; it stands in for a mixin
            // redirecting these getFile calls.
            icons.add(getFileRedirect != null ? getFileRedirect.get(this, pack, name) : getFile(pack, name));
        }
        return icons;
    }

    private IoSupplier<InputStream> getFile(PackResources pack, String name) throws IOException {
        String[] path = new String[f_279589_.length + 1];
        System.arraycopy(f_279589_, 0, path, 0, f_279589_.length);
        path[f_279589_.length] = name;
        IoSupplier<InputStream> file = pack.m_8017_(path);
        if (file == null) throw new FileNotFoundException(String.join("/", path));
        return file;
    }

    public interface GetFile {
        IoSupplier<InputStream> get(IconSet set, PackResources pack, String name) throws IOException;
    }
}
