package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's redirect annotation. */
public @interface Redirect {
    String[] method();

    At at();
}
