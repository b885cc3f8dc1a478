/*
 * Queued call that undoes a registration recorded by RegisterMethod. It looks up the stored
 * request under its registration key in the tracker's map and takes support and features from that
 * request's task. When run, it removes the entry, runs the stored executor and cancels the task.
 */
package api.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisterMethod extends ApiMethodTask {
  public final ListenerHolder.Registration clientKey;

  public UnregisterMethod(ListenerHolder.Registration registration, TaskCompletionSource completionSource) {
    super(4, completionSource);
    this.clientKey = registration;
  }

  @Override
  public final void setTrackerResult(PendingResultTracker tracker, boolean success) {}

  @Override
  public final boolean isSupported(ApiConnectionTracker tracker) {
    ExecutionRequest registration = (ExecutionRequest) tracker.getRegistrations().get(clientKey);
    // An unknown key makes the call unsupported, and getRequiredFeatures returns null for the same
    // key.
    return registration != null && registration.task.isEnabled();
  }

  @Override
  public final Feature[] getRequiredFeatures(ApiConnectionTracker tracker) {
    ExecutionRequest registration = (ExecutionRequest) tracker.getRegistrations().get(clientKey);
    if (registration == null) return null;
    return registration.task.getFeatures();
  }

  @Override
  public final void doExecute2(ApiConnectionTracker tracker) {
    // remove both reads and deletes the entry, so a second unregister with the same key finds
    // nothing.
    ExecutionRequest registration = (ExecutionRequest) tracker.getRegistrations().remove(clientKey);
    if (registration != null) {
      registration.executor.execute(tracker.getClient(), completionSource);
      registration.task.cancel();
    } else {
      // With no matching registration, the task still completes, with FALSE rather than an error.
      completionSource.trySetResult(Boolean.FALSE);
    }
  }
}
