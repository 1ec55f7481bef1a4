package net.minecraft;

/** Stand-in for Minecraft's integrated (singleplayer) server (class_1132). */
public class class_1132 {
    public volatile boolean openToLan;

    public boolean method_3860() {
        return openToLan;
    }
}
