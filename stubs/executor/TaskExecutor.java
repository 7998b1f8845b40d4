package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the analytics SDK's task executor (not a library this build can get): the tasks run
 * one after another on one background thread.
 */
public final class TaskExecutor {
    private static ExecutorService executor;

    public static synchronized ExecutorService getInstance() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static void submit(Runnable task) {
        getInstance().execute(task);
    }
}
