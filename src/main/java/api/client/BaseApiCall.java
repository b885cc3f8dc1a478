/*
 * Base for a queued API call tagged with a feature id. Subclasses decide how it fails, how it runs
 * against a connection tracker and how it reports to the pending-result tracker.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BaseApiCall {
  public final int featureId;

  public BaseApiCall(final int featureId) {
    this.featureId = featureId;
  }

  public abstract void setFailedResult(Status status);
  public abstract void fail(Exception e);
  public abstract void doExecute(ApiConnectionTracker tracker) throws DeadObjectException;
  public abstract void setTrackerResult(PendingResultTracker tracker, boolean success);

  public static Status fromRemoteException(final RemoteException e) {
    // Builds status code 19 with text such as "DeadObjectException: " followed by the exception's
    // message.
    return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
  }
}
