package net.minecraft;

/** Stand-in for Minecraft's splash text renderer (class_8519): keeps its text. */
public class class_8519 {
    public final String text;

    public class_8519(String text) {
        this.text = text;
    }
}
