package tasks.core;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

/** Holds onto a {@link Queue} of pending callbacks. */
public final class TaskCompletionQueue {
    /** Whether or not callbacks are currently being dispatched. */
    public boolean draining;
    /** The object to "lock" onto when checking and changing queue state. */
    public final Object lock = new Object();
    /** The pending callbacks to be dispatched. */
    public Queue<TaskCompletionCallback> pendingListeners;

    /** Performs a {@link Queue#add(Object)} on {@code pendingListeners}. */
    public final void enqueue(TaskCompletionCallback listener) {
        synchronized (lock) {
            // Created lazily on first enqueue; a drain with nothing enqueued returns at once.
            if (pendingListeners == null) {
                pendingListeners = new ArrayDeque<>();
            }
            pendingListeners.add(listener);
        }
    }

    /**
     * Processes dispatch of callbacks for the given {@link Task}.
     *
     * <p>
     * This method is thread-safe.
     */
    public final void drainPending(Task task) {
        synchronized (lock) {
            // Only one thread drains at a time. A concurrent or reentrant drain returns, and the
            // running loop picks up its listeners.
            if (pendingListeners == null || draining) {
                return;
            }
            draining = true;
        }

        while (true) {
            TaskCompletionCallback callback;
            synchronized (lock) {
                // Polled under lock, so listeners enqueued during the drain are still seen.
                callback = pendingListeners.poll();
                if (callback == null) {
                    // Cleared under the same lock as the empty check, so a later enqueue plus
                    // drain starts a new loop.
                    draining = false;
                    return;
                }
            }
            // Runs outside lock, so callbacks may enqueue more listeners.
            callback.onTaskComplete(task);
        }
    }
}
