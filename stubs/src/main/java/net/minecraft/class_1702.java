package net.minecraft;

/** Stand-in for Minecraft's hunger manager (class_1702): the saturation level. */
public class class_1702 {
    public float saturation = 5;

    public float method_7589() {
        return saturation;
    }
}
