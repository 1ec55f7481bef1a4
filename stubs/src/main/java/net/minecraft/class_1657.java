package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's player (class_1657): the values the title shows, set by the host. */
public class class_1657 {
    /**
     * Random for each object, where the game takes a player's UUID from its profile.
     */
    public final UUID uuid = UUID.randomUUID();
    public float health = 20, luck, movementSpeed = 0.1F, pitch;
    public int armor;
    public double x, y, z;
    public final class_1702 hunger = new class_1702();

    public UUID method_5667() { return uuid; }
    public float method_6032() { return health; }
    public class_1702 method_7344() { return hunger; }
    public int method_6096() { return armor; }
    public float method_7292() { return luck; }
    public float method_6029() { return movementSpeed; }
    public float method_36455() { return pitch; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
}
