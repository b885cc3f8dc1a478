package tasks.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A {@link TaskCompletionCallback} wrapping a {@link OnSuccessListener}.
 */
public final class OnSuccessRegistration implements TaskCompletionCallback {
    /** The {@link Executor} to run callbacks. */
    public final Executor executor;
    /** The object to "lock" onto when calling the callback. */
    public final Object lock = new Object();
    /**
     * The callback for successful {@link Task} completion.
     */
    public OnSuccessListener listener;

    public OnSuccessRegistration(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(Task task) {
        // Only successful tasks go on, so OnSuccessDispatch can read the result.
        if (!task.isSuccessful()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new OnSuccessDispatch(this, task));
    }

    public static Object getLock(OnSuccessRegistration registration) {
        return registration.lock;
    }

    public static OnSuccessListener getListener(OnSuccessRegistration registration) {
        return registration.listener;
    }
}
