package net.minecraftforge.fml.config;

/** Stand-in for FML's config types. */
public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
