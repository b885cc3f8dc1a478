package tasks.core;

import com.google.android.gms.tasks.Task;

/** Callback interface for dispatching completion notifications. */
public interface TaskCompletionCallback {
    /**
     * Called when {@code task} is complete.
     *
     * @param task The completed {@code Task}.
     */
    void onTaskComplete(Task task);
}
