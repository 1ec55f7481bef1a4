package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's listener priorities. */
public enum EventPriority {
    HIGH, NORMAL
}
