/*
 * Runnable that, on its executor's thread, passes the task's result to the registration's success
 * listener under the registration's lock.
 */
package tasks.core;

import com.google.android.gms.tasks.Task;

/** Dispatches {@link OnSuccessListener#onSuccess(Object)} callbacks. */
public final class OnSuccessDispatch implements Runnable {
    /** The containing registration. */
    public final OnSuccessRegistration registration;
    /** The satisfied task. */
    public final Task task;

    public OnSuccessDispatch(OnSuccessRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (OnSuccessRegistration.getLock(registration)) {
            if (OnSuccessRegistration.getListener(registration) != null) {
                // The result is read when this runs, not when it was queued. A null listener skips
                // the call, and it is checked again here because the executor may run this later.
                OnSuccessRegistration.getListener(registration).onSuccess(task.getResult());
            }
        }
    }
}
