package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's client player. */
public class LocalPlayer extends Entity {
}
