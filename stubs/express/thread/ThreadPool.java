// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background threads; a task runs at the thread priority given (1 to 10). */
public final class ThreadPool {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);

    private ThreadPool() {
    }

    public static void execute(Runnable task, int priority) {
        POOL.execute(() -> {
            Thread.currentThread().setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
            task.run();
        });
    }
}
