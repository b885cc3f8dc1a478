package tasks.core;

import com.google.android.gms.tasks.Task;

public abstract class Tasks {

    /** Return a {@link Task} that is already completed exceptionally with the given {@code error}. */
    public static Task forException(Exception error) {
        // Already complete, so listeners added later fire at once. A null error throws.
        TaskImpl task = new TaskImpl();
        task.setException(error);
        return task;
    }
}
