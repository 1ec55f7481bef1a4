package net.minecraft.world.entity;

/** Stand-in for Minecraft's entity: its position, set by the host. */
public class Entity {
    public double x, y, z;

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
}
