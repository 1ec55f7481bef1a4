package net.minecraft.client.renderer.texture;

/** Stand-in for Minecraft's texture manager (no textures: there is no renderer). */
public class TextureManager {
}
