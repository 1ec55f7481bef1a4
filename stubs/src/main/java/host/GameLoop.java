package host;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

/**
 * The host examples' stand-in for the game's main loop: a thread that, every 50 ms while the game runs, runs the tasks
 * handed to the main thread (one that throws is logged, as the game does) and then the host's turn.
 */
public final class GameLoop {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void start(BooleanSupplier running, Runnable turn) {
        Thread loop = new Thread(() -> {
            while (running.getAsBoolean()) {
                for (Runnable task; (task = tasks.poll()) != null; ) {
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                turn.run();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Render thread");
        loop.setDaemon(true);
        loop.start();
    }
}
