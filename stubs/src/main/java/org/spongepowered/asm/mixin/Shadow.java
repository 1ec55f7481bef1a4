package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's shadow annotation: the host copies shadowed fields between target and mixin. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Shadow {
}
