/*
 * Tracks at most one outstanding request id with its callback and a timeout posted on the main
 * looper. setCallback replaces any previous request, notifying the old callback through
 * onRequestTimeout, then restarts the timer. completeRequest finishes only a matching id, while
 * clearRequest and failRequest finish whatever is pending. All state is guarded by one static
 * lock, and -1 means no request is pending.
 */
package cast.client;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.cast.o00O0OO0_2;

import java.util.Locale;

public final class RequestTracker {

    public static final Logger2 logger = new Logger2("RequestTracker");
    /**
     * The lock is static, so every RequestTracker instance serializes on the same monitor.
     */
    public static final Object lock = new Object();
    public final long timeoutMillis;
    public long requestId;
    public ResultCallback callback;
    public final Handler handler;
    public Runnable timeoutTask;

    public RequestTracker(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // -1 is the "no request pending" marker checked by every method.
        this.requestId = -1L;
        // Timeout tasks always run on the main thread, whatever thread called setCallback.
        this.handler = new o00O0OO0_2(Looper.getMainLooper());
    }

    public final void setCallback(long requestId, ResultCallback callback) {

        ResultCallback previousCallback;
        long previousRequestId;
        Object syncLock = lock;
        synchronized (syncLock) {
            previousCallback = this.callback;
            previousRequestId = this.requestId;
            this.requestId = requestId;
            this.callback = callback;
        }

        // The replaced callback is notified outside the lock
        if (previousCallback != null) {
            // The replaced callback hears about its old id through onRequestTimeout, even though
            // no timer actually fired.
            previousCallback.onRequestTimeout(previousRequestId);
        }


        Object timerLock = lock;
        synchronized (timerLock) {
            Runnable timeoutTask = this.timeoutTask;
            // The older timer is cancelled, so only the latest request's timeout stays scheduled.
            if (timeoutTask != null) {
                this.handler.removeCallbacks(timeoutTask);
            }

            this.timeoutTask = () -> {
                Object innerLock = lock;
                synchronized (innerLock) {
                    // When the timer fires, it clears whatever request is still pending with
                    // status 15. If the request already finished, the timer does nothing.
                    if (this.requestId != -1L) {
                        this.clearRequest(15, (Object)null);
                    }

                }
            };

            // For example, with timeoutMillis 10000, a request is cleared 10 s after the last
            // setCallback unless it finishes first.
            this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
    }

    public final boolean failRequest(int statusCode) {
        // The request finishes with status 2002 through clearRequest, which returns false when
        // nothing is pending.
        return this.clearRequest(2002, (Object)null);
    }

    public final boolean completeRequest(long requestId, int statusCode, Object result) {
        Object syncLock = lock;
        synchronized(syncLock) {
            // For example, with request 7 pending, completeRequest(8, ...) returns false and
            // leaves 7 pending.
            if (this.requestId != -1L && this.requestId == requestId) {
                this.finishRequest(statusCode, result, String.format(Locale.ROOT, "request %d completed", requestId));
                return true;
            } else {
                return false;
            }
        }
    }

    public final boolean isCurrentRequest(long requestId) {
        Object syncLock = lock;
        synchronized(syncLock) {
            return this.requestId != -1L && this.requestId == requestId;
        }
    }

    public final boolean hasPendingRequest() {
        Object syncLock = lock;
        synchronized(syncLock) {
            return this.requestId != -1L;
        }
     }

    public final void finishRequest(int statusCode, Object result, String message) {
        logger.log(message);
        Object syncLock = lock;
        synchronized(syncLock) {
            ResultCallback current = this.callback;
            if (current != null) {
                // The callback runs while the static lock is held and receives the id before the
                // id is reset.
                current.onRequestResult(this.requestId, statusCode, result);
            }

            this.requestId = -1L;
            this.callback = (ResultCallback)null;
            syncLock = lock;
            // Java monitors are reentrant, so entering the same lock again here does not deadlock.
            synchronized(syncLock) {
                Runnable timeoutTask = this.timeoutTask;
                if (timeoutTask != null) {
                    this.handler.removeCallbacks(timeoutTask);
                    this.timeoutTask = (Runnable)null;
                }
            }
        }
    }

    public final boolean clearRequest(int statusCode, Object result) {
        Object syncLock = lock;
        long clearedId;
        synchronized(syncLock) {
            if (this.requestId == -1L) {
                return false;
            }

            clearedId = this.requestId;
            // finishRequest logs, notifies, resets the id and cancels the timer, all while the
            // lock is still held.
            finishRequest(statusCode, (Object)null, String.format(Locale.ROOT, "clearing request %d", clearedId));
        }

        return true;
    }
}
