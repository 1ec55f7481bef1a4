package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

import org.lwjgl.glfw.GLFW;

/** Stand-in for Minecraft's window: a real hidden GLFW window without a graphics context; keeps the icons it was given. */
public class Window {
    private final long handle;
    public volatile List<BufferedImage> icons = List.of();

    public Window() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: no display?");
        GLFW.glfwDefaultWindowHints();
        // Unlike Minecraft's window, no graphics context is made and the window stays hidden.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(320, 240, "Minecraft 1.20.1", 0, 0);
    }

    public long m_85439_() {
        return handle;
    }

    public void m_280655_(PackResources pack, IconSet iconSet) throws IOException {
        List<BufferedImage> read = new ArrayList<>();
        for (IoSupplier<InputStream> icon : iconSet.getStandardIcons(pack)) {
            try (InputStream in = icon.get()) {
                read.add(ImageIO.read(in));
            }
        }
        icons = read;
    }
}
