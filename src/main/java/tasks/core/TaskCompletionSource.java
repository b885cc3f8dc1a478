package tasks.core;

import com.google.android.gms.tasks.Task;

/**
 * The producer for {@link Task} objects.
 */
public class TaskCompletionSource {

    /** The {@link TaskImpl} to wrap. */
    public final TaskImpl task = new TaskImpl();

    /** Get the {@link TaskImpl} that was created by this source. */
    public Task getTask() {
        // Always the same instance. Consumers get the task; the source completes it.
        return task;
    }

    /**
     * Sets the result of the Task and notifies all listeners.
     */
    public void setResult(Object result) {
        // Throws DuplicateTaskCompletionException if the task is already complete.
        task.setResult(result);
    }

    /**
     * Sets the result of the Task and notifies all listeners if the task has not yet been completed
     * otherwise does nothing.
     *
     * @return {@code true} if successful otherwise {@code false}
     */
    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    /**
     * Sets the failure {@link Exception} for the Task and notifies all listeners.
     */
    public void setException(Exception exception) {
        // exception must be non-null; a null fails before the task changes.
        task.setException(exception);
    }

    /**
     * Sets the failure {@link Exception} for the Task and notifies all listeners
     * if the task has not yet been completed otherwise does nothing.
     *
     * @return {@code true} if successful otherwise {@code false}
     */
    public boolean trySetException(Exception exception) {
        // Returns false, without notifying again, when already complete.
        return task.trySetException(exception);
    }
}
