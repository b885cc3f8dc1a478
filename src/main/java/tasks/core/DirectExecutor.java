package tasks.core;

import java.util.concurrent.Executor;

/** Executes {@code Runnable}'s directly on the executing thread. */
public final class DirectExecutor implements Executor {
    /**
     * Immediately runs the given {@link Runnable}.
     */
    @Override
    public final void execute(Runnable runnable) {
        // Runs synchronously on the caller's thread; exceptions from the runnable reach the
        // caller.
        runnable.run();
    }
}
