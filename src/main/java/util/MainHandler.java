/*
 * Creates the main-looper handler on the first call and returns that same one afterwards;
 * synchronization stops concurrent first calls from creating two.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared handler of the main looper.
 */
public final class MainHandler {

    private static Handler handler;

    private MainHandler() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
