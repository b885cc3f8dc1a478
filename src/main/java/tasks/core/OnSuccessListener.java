package tasks.core;

/**
 * Listener called when a task is completed successfully.
 */
public interface OnSuccessListener {
    /**
     * Called when the {@code Task} has completed successfully.
     * <p>
     * The {@code result} on the {@code Task} is pre-resolved and passed in as this
     * method parameter. The value of {@code Task#getResult()} and {@code result} will be the same.
     *
     * @param result The result from the Task.
     */
    void onSuccess(Object result);
}
