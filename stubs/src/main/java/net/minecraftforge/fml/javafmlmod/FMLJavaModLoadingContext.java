package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for FML's Java mod context: the event bus of the mod being loaded. */
public class FMLJavaModLoadingContext {
    /**
     * One static context shared by every thread, unlike FML, which keeps the loading mod's context
     * per thread.
     */
    private static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    /** The loader gives each mod it constructs a context of its own. */
    public static void beginMod() {
        current = new FMLJavaModLoadingContext();
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
