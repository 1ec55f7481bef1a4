package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for FML's client setup event: enqueued work runs at once. */
public class FMLClientSetupEvent {
    /**
     * Runs the work at once on the calling thread, unlike FML, which queues it to run later on the
     * main thread.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
