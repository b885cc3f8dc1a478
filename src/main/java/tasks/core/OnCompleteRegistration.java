package tasks.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A {@link TaskCompletionCallback} wrapping a {@link OnCompleteListener}.
 */
public final class OnCompleteRegistration implements TaskCompletionCallback {
    /** The {@link Executor} to run callbacks. */
    public final Executor executor;
    /** The object to "lock" onto when calling the callback. */
    public final Object lock = new Object();
    /**
     * The callback for {@link Task} completion.
     */
    public OnCompleteListener listener;

    public OnCompleteRegistration(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(Task task) {
        // Listener checked under lock before anything is scheduled.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        // Fires for every outcome: success, failure or cancellation.
        executor.execute(new OnCompleteDispatch(this, task));
    }

    public static Object getLock(OnCompleteRegistration callback) {
        return callback.lock;
    }

    public static OnCompleteListener getListener(OnCompleteRegistration callback) {
        return callback.listener;
    }
}
