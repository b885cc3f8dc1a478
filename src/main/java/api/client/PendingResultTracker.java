/*
 * Tracks outstanding results and task sources in weak-keyed maps, each mapped to a Boolean, so
 * that a lost connection or a sign-out can fail them in one pass. track stores a task source and
 * attaches a RemoveCallback to its task. failPending snapshots both maps under their own locks,
 * then fails the chosen entries outside the locks.
 */
package api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds references to pending {@link BasePendingResult Pending Results}, so they can be cleaned up
 * when the client disconnects or dies.
 */
public final class PendingResultTracker {
  /**
   * Weak keys let an entry vanish once nothing else holds its key. The synchronized wrappers guard
   * single calls only, so any iteration must copy the map under its lock, as failPending does.
   */
  public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());
  public final Map pendingCallbacks = Collections.synchronizedMap(new WeakHashMap());

  public static Map getPendingResults(PendingResultTracker tracker) {
    return tracker.pendingCallbacks;
  }

  public final void track(
      final TaskCompletionSource completionSource,
      final boolean success) {
    pendingCallbacks.put(completionSource, success);
    completionSource.getTask().addOnCompleteListener(new RemoveCallback(this, completionSource));
  }

  /**
   * Only causes 1 and 3 add a reason to the message; any other cause keeps the bare sentence.
   * Every cause uses status code 20, and passing true fails every entry whatever its Boolean.
   */
  public final void onConnectionLost(int cause, String reason) {
    StringBuilder sb = new StringBuilder("The connection to Google Play services was lost");
    if (cause == 1) {
      sb.append(" due to service disconnection.");
    } else if (cause == 3) {
      sb.append(" due to dead object exception.");
    }
    if (reason != null) {
      sb.append(" Last reason for disconnect: ").append(reason);
    }
    failPending(true, new Status(20, sb.toString()));
  }

  /**
   * Sign-out fails only the entries that were stored with true, using the shared signOutStatus.
   */
  public final void failAllPending() {
    failPending(false, ApiManager.signOutStatus);
  }

  public final void failPending(boolean distinguishCallbackType, Status status) {
    Map pendingCompletions;
    Map pendingResults;
    // Copying each map under its lock gives a stable snapshot, so completing entries never runs
    // while a lock is held or while the live map is being iterated.
    synchronized (this.pendingResults) {
      pendingResults = new HashMap(this.pendingResults);
    }
    synchronized (this.pendingCallbacks) {
      pendingCompletions = new HashMap(this.pendingCallbacks);
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
      // With distinguishCallbackType false, only entries mapped to true are failed; for example,
      // failAllPending skips a task source tracked with false.
      if (distinguishCallbackType || (Boolean) entry.getValue()) {
        ((BasePendingResult) entry.getKey()).OooO0Oo(status);
      }
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingCompletions.entrySet()) {
      // trySetException leaves an already completed task unchanged instead of throwing, so tasks
      // that finished in the meantime are not disturbed.
      if (distinguishCallbackType || (Boolean) entry.getValue()) {
        ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
      }
    }
  }

  public final boolean hasPending() {
    return !this.pendingResults.isEmpty() || !this.pendingCallbacks.isEmpty();
  }
}
