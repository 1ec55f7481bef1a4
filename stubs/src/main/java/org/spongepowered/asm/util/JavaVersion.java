package org.spongepowered.asm.util;

/** Stand-in for Mixin's Java version helper: the running Java's specification version as a number. */
public final class JavaVersion {
    public static double current() {
        return Double.parseDouble(System.getProperty("java.specification.version"));
    }
}
