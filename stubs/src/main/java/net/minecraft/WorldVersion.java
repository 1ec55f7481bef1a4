package net.minecraft;

/** Stand-in for Minecraft's game version: its name. */
public interface WorldVersion {
    String m_132493_();
}
