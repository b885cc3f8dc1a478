package tasks.core;

/**
 * Listener called when a task fails.
 */
public interface OnFailureListener {
    /**
     * Called when the {@code Task} fails.
     * <p>
     * The exception of the {@code Task} is pre-resolved and passed in as this parameter.
     * The value of {@code Task#getException()} and {@code exception} will be the same.
     *
     * @param exception The exception from the Task.
     */
    void onFailure(Exception exception);
}
