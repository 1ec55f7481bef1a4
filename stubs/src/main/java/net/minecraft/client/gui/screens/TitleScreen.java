package net.minecraft.client.gui.screens;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.SplashRenderer;

/** Stand-in for Minecraft's title screen: init runs the mixin hook first, then falls back to the game's splash. */
public class TitleScreen extends Screen {
    public static Consumer<TitleScreen> initHook;
    private SplashRenderer f_96714_;

    public TitleScreen() {
        super(null);
    }

    @Override
    public void m_7856_() {
        if (initHook != null) initHook.accept(this);
        if (f_96714_ == null) f_96714_ = new SplashRenderer("(the game's own splash)");
    }

    public String splash() {
        return f_96714_.text;
    }
}
