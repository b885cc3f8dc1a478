/*
 * Queued call that registers a listener on a connected client. Support and required features come
 * from the request's registration task. After the task runs, its registration key is recorded in
 * the tracker's map so that an UnregisterMethod can find the request later.
 */
package api.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterMethod extends ApiMethodTask {
  public final ExecutionRequest clientRegistration;

  public RegisterMethod(ExecutionRequest clientRegistration, TaskCompletionSource completionSource) {
    super(3, completionSource);
    this.clientRegistration = clientRegistration;
  }

  @Override
  public final void setTrackerResult(PendingResultTracker tracker, boolean success) {}

  @Override
  public final boolean isSupported(ApiConnectionTracker tracker) {
    return clientRegistration.task.isEnabled();
  }

  @Override
  public final Feature[] getRequiredFeatures(ApiConnectionTracker tracker) {
    return clientRegistration.task.getFeatures();
  }

  @Override
  public final void doExecute2(ApiConnectionTracker tracker) {
    clientRegistration.task.register(tracker.getClient(), completionSource);
    ListenerHolder.Registration registration = clientRegistration.task.getRegistration();
    // A task with no registration key still runs but is not recorded, so the registrations map
    // cannot be used to unregister it later.
    if (registration != null) {
      tracker.getRegistrations().put(registration, clientRegistration);
    }
  }
}
