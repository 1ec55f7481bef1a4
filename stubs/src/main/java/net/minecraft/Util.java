package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's Util: make. */
public class Util {
    public static <T> T m_137469_(T object, Consumer<T> setup) {
        setup.accept(object);
        return object;
    }
}
