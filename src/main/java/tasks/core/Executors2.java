package tasks.core;

import java.util.concurrent.Executor;

/** Quick {@link Executor} references for convenience. */
public abstract class Executors2 {
    /**
     * Shared instances; mainThreadExecutor is the default for listeners added without an executor.
     */
    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    public static final Executor directExecutor = new DirectExecutor();
}
