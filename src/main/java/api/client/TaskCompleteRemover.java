/*
 * Removes a TaskCompletionSource from its PendingResultTracker's pending results once the watched
 * task completes.
 */
package api.client;

import com.google.android.gms.tasks.Task;

import tasks.core.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompleteRemover implements OnCompleteListener {
    public final PendingResultTracker owner;
    public final TaskCompletionSource key;

    public TaskCompleteRemover(PendingResultTracker owner, TaskCompletionSource key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        // The task is not inspected, so the key is removed for any completion reported here.
        PendingResultTracker.getPendingResults(owner).remove(this.key);
    }
}
