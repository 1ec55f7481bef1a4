package net.minecraft.client.gui.components;

/** Stand-in for Minecraft's splash renderer: keeps its text. */
public class SplashRenderer {
    public final String text;

    public SplashRenderer(String text) {
        this.text = text;
    }
}
