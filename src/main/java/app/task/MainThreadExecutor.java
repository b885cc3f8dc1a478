/*
 * Wraps a Handler as an Executor that posts each command to it; the shared instance uses the
 * handler from MainHandler.getHandler().
 */
package app.task;

import android.os.Handler;

import image.FilterMarker;

import java.util.concurrent.Executor;

import util.MainHandler;

public final class MainThreadExecutor implements FilterMarker {
    public final Executor executor;

    public final static FilterMarker instance;//默认实例
    static {
        instance = new MainThreadExecutor(MainHandler.getHandler());
    }

    public MainThreadExecutor(Handler handler) {
        executor = command -> {
            postRunnable(handler, command);
        };
    }

    public static void postRunnable(Handler handler, Runnable command) {
        // With a null handler the command is dropped without running or any error.
        if (handler != null) {
            handler.post(command);
        }
    }
}
