package com.mojang.bridge.game;

/** Stand-in for Mojang's game version: its name. */
public interface GameVersion {
    String getName();
}
