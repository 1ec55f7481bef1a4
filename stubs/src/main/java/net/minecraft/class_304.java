package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Minecraft's key binding (class_304): counts presses until they are taken. */
public class class_304 {
    public static final List<class_304> ALL = new CopyOnWriteArrayList<>();
    public final String name;
    public final int code;
    private int timesPressed;

    public class_304(String name, int code, String category) {
        this.name = name;
        this.code = code;
        // The game keys bindings by name in a map, so a duplicate name replaces the older one;
        // this list keeps both.
        ALL.add(this);
    }

    public synchronized void press() {
        timesPressed++;
    }

    public synchronized boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
