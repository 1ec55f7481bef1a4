package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import host.GameLoop;

import java.io.File;
import java.util.function.Function;

import net.minecraft.client.gui.font.FontManager;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;

/** Stand-in for Minecraft's client (production names): game directory ".", a real GLFW window, the font manager and the state the host sets. */
public class Minecraft {
    private static Minecraft instance;
    /** Mixin hook for the font manager's construction in this constructor. */
    public static Function<TextureManager, FontManager> newFontManager;
    public final File f_91069_ = new File(".");
    public volatile LocalPlayer f_91074_;
    public volatile boolean running = true;
    public final FontManager fontManager;
    private final Window window = new Window();
    public final GameLoop mainLoop = new GameLoop();

    public Minecraft() {
        instance = this;
        TextureManager textureManager = new TextureManager();
        fontManager = newFontManager != null ? newFontManager.apply(textureManager) : new FontManager(textureManager);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public boolean m_91396_() {
        return running;
    }

    /** Hands a task to the main thread, which runs it at its next turn. */
    public void execute(Runnable task) {
        mainLoop.execute(task);
    }
}
