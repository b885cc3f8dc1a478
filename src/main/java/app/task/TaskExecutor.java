/*
 * Runs batches of Callable tasks on fixed thread pools sized from the processor count, reached
 * through one instance held by Holder.
 */
package app.task;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.Preconditions;

public final class TaskExecutor {
    public final static int poolSize;
    public final static ExecutorService pool;
    public final static ExecutorService batchPool;

    static {
        // With 3 or fewer processors the size is 1; otherwise half, rounded down, so 4 or 5 give 2
        // and 8 gives 4.
        poolSize = Runtime.getRuntime().availableProcessors() <= 3
                ? 1 : Runtime.getRuntime().availableProcessors() / 2;
        pool = Executors.newFixedThreadPool(poolSize);
        batchPool = Executors.newFixedThreadPool(poolSize);
    }

    public TaskExecutor() {
    }

    public static int getPoolSize() {
        return poolSize;
    }

    public static TaskExecutor getInstance() {
        return Holder.getInstance();
    }

    public void runAll(@NonNull Collection<? extends Callable<Void>> tasks) {
        Preconditions.checkNotNull(tasks, "tasks == null");
        if (tasks.size() <= 0) return;
        try {
            // invokeAll blocks until every task finishes; the returned futures are discarded, so
            // an exception thrown by a task is not passed on to the caller.
            batchPool.invokeAll(tasks);
        } catch (InterruptedException e) {
            // Keep the interrupt status so the caller can see the wait ended early.
            Thread.currentThread().interrupt();
        }
    }

    public static abstract class Holder {
        public final static TaskExecutor instance;

        //单例模式
        static {
            // Created when Holder is first used, which the class loader does once and
            // thread-safely.
            instance = new TaskExecutor();
        }

        public static TaskExecutor getInstance() {
            return instance;
        }
    }
}
