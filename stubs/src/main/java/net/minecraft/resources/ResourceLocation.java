package net.minecraft.resources;

/** Stand-in for Minecraft's resource location. */
public record ResourceLocation(String namespace, String path) {
}
