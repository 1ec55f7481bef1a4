package net.minecraft;

/** Stand-in for Minecraft's client connection (class_2535). */
public class class_2535 {
    public volatile boolean open = true;

    public boolean method_10758() {
        return open;
    }
}
