package net.minecraft;

import com.mojang.bridge.game.GameVersion;

/** Stand-in for Minecraft's SharedConstants (class_155): the game version. */
public class class_155 {
    public static GameVersion method_16673() {
        return () -> "1.20.1";
    }
}
