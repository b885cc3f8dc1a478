/*
 * Helpers that complete a task source from a Status: a successful status sets the result, and any
 * other status sets an ApiException wrapping it. setError passes null as the result, so a
 * successful status completes the task with null. Unlike the try variants, these calls throw if
 * the task is already complete.
 */
package api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class StatusCallbacks {
  public static void setResultOrError(Status status, Object result, TaskCompletionSource completionSource) {
    if (status.isSuccess()) {
      completionSource.setResult(result);
    } else {
      completionSource.setException(new ApiException(status));
    }
  }

  public static void setError(Status status, TaskCompletionSource completionSource) {
    setResultOrError(status, null, completionSource);
  }
}
