package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's listener annotation. */
public @interface SubscribeEvent {
    /**
     * The stub is not kept at run time, unlike Forge's, whose retention is RUNTIME.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
