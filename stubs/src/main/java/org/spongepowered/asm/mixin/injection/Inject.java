package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's inject annotation. */
public @interface Inject {
    String[] method();

    /**
     * There is no cancellable flag here, unlike Mixin's Inject.
     */
    At[] at();
}
