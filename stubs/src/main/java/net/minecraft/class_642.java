package net.minecraft;

/** Stand-in for Minecraft's server entry (class_642). */
public class class_642 {
    public boolean method_2994() {
        return false;
    }
}
