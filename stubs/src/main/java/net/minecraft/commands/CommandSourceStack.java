package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's command source: prints what it is sent. */
public class CommandSourceStack {
    public void m_243053_(Component message) {
        System.out.println(message.getString());
    }
}
