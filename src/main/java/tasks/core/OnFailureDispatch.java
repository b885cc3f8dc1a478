/*
 * Runnable that, on its executor's thread, hands the failed task's exception to the registration's
 * failure listener while holding the registration's lock.
 */
package tasks.core;

import com.google.android.gms.tasks.Task;

import app.gms.client.LogUtils2;

/** Dispatches {@link OnFailureListener#onFailure(Exception)} callbacks. */
public final class OnFailureDispatch implements Runnable {
    /** The containing registration. */
    public final OnFailureRegistration registration;
    /** The failed task. */
    public final Task task;

    public OnFailureDispatch(OnFailureRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (OnFailureRegistration.getLock(registration)) {
            if (OnFailureRegistration.getListener(registration) != null) {
                // The exception passes through LogUtils2.checkNotNull before the cast;
                // OnFailureRegistration only queues this for tasks that are neither successful nor
                // canceled.
                OnFailureRegistration.getListener(registration).onFailure(
                        (Exception) LogUtils2.checkNotNull(task.getException()));
            }
        }
    }
}
