package tasks.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A {@link TaskCompletionCallback} wrapping a {@link OnFailureListener}.
 */
public final class OnFailureRegistration implements TaskCompletionCallback {
    /** The {@link Executor} to run callbacks. */
    public final Executor executor;
    /** The object to "lock" onto when calling the callback. */
    public final Object lock = new Object();
    /**
     * The callback for failed {@link Task} completion.
     */
    public OnFailureListener listener;

    public OnFailureRegistration(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(Task task) {
        // Only failed tasks go on, so OnFailureDispatch always finds a non-null exception.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        // Listener checked under lock before anything is scheduled.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new OnFailureDispatch(this, task));
    }

    public static OnFailureListener getListener(OnFailureRegistration registration) {
        return registration.listener;
    }

    public static Object getLock(OnFailureRegistration registration) {
        return registration.lock;
    }
}
