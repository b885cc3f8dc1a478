package tasks.core;

import com.google.android.gms.tasks.Task;

/**
 * Listener called when a task is completed.
 */
public interface OnCompleteListener {
    /**
     * Called when the {@link Task} is completed.
     *
     * <p>
     * If the {@link Task} was successful, {@link Task#getResult()} will return the result
     * (of {@link TaskCompletionSource#setResult(Object)}). If it was unsuccessful,
     * {@link Task#getException()} will return the exception
     * (of {@link TaskCompletionSource#setException(Exception)}.
     * </p>
     *
     * @param task The {@link Task} which completed.
     */
    void onComplete(Task task);
}
