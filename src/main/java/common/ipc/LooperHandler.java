package common.ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * Basic {@link Handler} subclass which forces the client to pass in a {@link Looper}.
 */
public class LooperHandler extends Handler {
    /**
     * There is no looper-less constructor, so the caller always chooses the handler's thread.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
