package net.minecraft;

/** Stand-in for Minecraft's screen (class_437). */
public abstract class class_437 {
    protected class_437(class_2561 title) {
    }

    protected void init() {
    }
}
