/*
 * Runnable handed to a registration's executor. When run, it passes the completed task to the
 * registration's listener while holding the registration's lock.
 */
package tasks.core;

import com.google.android.gms.tasks.Task;

/** Dispatches {@link OnCompleteListener#onComplete(Task)} callbacks. */
public final class OnCompleteDispatch implements Runnable {
    /** The containing registration. */
    public final OnCompleteRegistration registration;
    /** The satisfied task. */
    public final Task task;

    public OnCompleteDispatch(OnCompleteRegistration registration, Task task) {
        this.registration = registration;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener is checked again under the lock because the executor may run this later
        // than onTaskComplete checked it.
        synchronized (OnCompleteRegistration.getLock(registration)) {
            if (OnCompleteRegistration.getListener(registration) != null) {
                OnCompleteRegistration.getListener(registration).onComplete(task);
            }
        }
    }
}
