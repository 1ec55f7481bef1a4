package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's screen. */
public abstract class Screen {
    /**
     * Ignores the title, which the game's Screen keeps.
     */
    protected Screen(Component title) {
    }

    protected void m_7856_() {
    }
}
