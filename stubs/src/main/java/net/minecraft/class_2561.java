package net.minecraft;

/** Stand-in for Minecraft's text component (class_2561). */
public interface class_2561 {
}
