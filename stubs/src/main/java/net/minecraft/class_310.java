package net.minecraft;

import host.GameLoop;

/** Stand-in for Minecraft's client (class_310, Fabric's intermediary name): the state the host sets and the mod reads. */
public class class_310 {
    private static class_310 instance;
    public static Runnable windowTitleHook;
    public final class_1041 window = new class_1041();
    public volatile boolean running = true;
    public volatile class_746 field_1724;
    public volatile class_634 networkHandler;
    public volatile class_1132 server;
    public volatile int fps;
    public final GameLoop mainLoop = new GameLoop();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_22108() {
        return running;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1132 method_1576() {
        return server;
    }

    public boolean method_1589() {
        return false;
    }

    public class_642 method_1558() {
        return null;
    }

    public class_320 method_1548() {
        return new class_320(System.getProperty("user.name"), "00000000-0000-0000-0000-000000000000");
    }

    public int method_47599() {
        return fps;
    }

    /** The game's own title; a mixin's hook runs first. */
    public String getWindowTitle() {
        if (windowTitleHook != null) windowTitleHook.run();
        // Only the singleplayer suffix is made here; Minecraft also names LAN, Realms and
        // third-party multiplayer.
        return "Minecraft* " + class_155.method_16673().getName() + (server != null ? " - Singleplayer" : "");
    }

    public void updateWindowTitle() {
        window.method_24286(getWindowTitle());
    }

    public void method_1507(class_437 screen) {
        screen.init();
    }

    /** Hands a task to the main thread, which runs it at its next turn. */
    public void execute(Runnable task) {
        mainLoop.execute(task);
    }
}
