package tasks.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import common.handler.MainThreadHandler;

/** Executes {@code Runnable}'s on the main thread (with a {@link Handler} instance). */
public final class MainThreadExecutor implements Executor {
    /**
     * Bound to the main looper, so execute may be called from any thread.
     */
    public final Handler handler = new MainThreadHandler(Looper.getMainLooper());

    /**
     * Posts the given {@link Runnable} onto the main {@link Looper}.
     */
    @Override
    public final void execute(Runnable runnable) {
        // Returns at once; the runnable runs later on the main thread.
        handler.post(runnable);
    }
}
