/*
 * Offers two executors. Each instance's executor runs tasks one at a time in submission order. The
 * static POOL runs independent tasks on 2 to 4 threads: 8 processors give 4, and 1 gives 2.
 * getInstance and get return the single InstanceHolder instance.
 */
package app.calendar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * A shared pool for independent background work; tasks may run side by side.
     */
    public static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors())));

    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public static TaskExecutor get() {
        return getInstance();
    }

    public static ExecutorService getExecutor() {
        return POOL;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static class InstanceHolder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }
}
