package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's annotation (annotations only: the host examples apply the mixins). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mixin {
    /**
     * Required here, unlike Mixin, where it defaults to empty and targets may be named as strings
     * instead.
     */
    Class<?>[] value();
}
