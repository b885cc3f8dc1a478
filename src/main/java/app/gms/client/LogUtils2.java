/*
 * Static precondition helpers: each returns normally when its condition holds and otherwise throws
 * at once, so callers can fail before doing any work. The null checks return their reference, so
 * they can wrap an assignment. The thread checks compare the current thread's Looper with the
 * expected one.
 */
package app.gms.client;

import android.os.Handler;
import android.os.Looper;

/**
 * Argument, state and thread checks of the Play services copy: each throws when its condition fails.
 */
public final class LogUtils2 {

    private LogUtils2() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * The message is turned into text only on failure, through String.valueOf, so a null message
     * becomes "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * requireNotNull and checkPresent behave exactly like checkNotNull, including its message.
     */
    public static <T> T requireNotNull(T reference) {
        return checkNotNull(reference);
    }

    public static void checkPresent(Object reference) {
        checkNotNull(reference);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkMainThread(String errorMessage) {
        // A thread with no Looper gets null from myLooper, which never equals the main Looper, so
        // it throws too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void ensureMainThread(String errorMessage) {
        checkMainThread(errorMessage);
    }

    /** Throws unless called on the handler's own thread. */
    public static void checkCurrentThread(Handler handler) {
        // A thread without a Looper always fails this check.
        if (handler.getLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
