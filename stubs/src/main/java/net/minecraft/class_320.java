package net.minecraft;

/** Stand-in for Minecraft's session (class_320): user name and UUID. */
public record class_320(String method_1676, String method_1673) {
}
