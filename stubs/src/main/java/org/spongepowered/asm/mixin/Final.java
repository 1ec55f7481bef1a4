package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's final marker. */
public @interface Final {
}
