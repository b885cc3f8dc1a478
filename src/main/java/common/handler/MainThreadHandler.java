package common.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Basic {@link Handler} bound to the given {@link Looper}.
 */
public final class MainThreadHandler extends Handler {
    /**
     * Runs on the looper passed in; MainThreadExecutor passes the main looper.
     */
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
