/*
 * Replays lifecycle calls to a callback that is attached late, calling one method for each stage
 * the dispatch state has already reached, in order.
 */
package api.client;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleDispatchRunnable implements Runnable {
  public final LifecycleState dispatchState;
  public final LifecycleCallback callback;
  public final String bundleKey;

  public LifecycleDispatchRunnable(
      LifecycleState dispatchState, 
      LifecycleCallback callback, 
      String bundleKey) {
    this.dispatchState = dispatchState;
    this.callback = callback;
    this.bundleKey = bundleKey;
  }

  @Override
  public final void run() {
    // The checks are cumulative: a state of 3 calls the first three methods. The first receives
    // the bundle saved under bundleKey, or null when no bundle was saved.
    if (LifecycleState.getState(dispatchState) > 0) {
      callback.OooO0o(LifecycleState.getSavedBundle(dispatchState) != null ? LifecycleState.getSavedBundle(dispatchState).getBundle(bundleKey) : null);
    }
    if (LifecycleState.getState(dispatchState) >= 2) {
      callback.OooOO0();
    }
    if (LifecycleState.getState(dispatchState) >= 3) {
      callback.OooO0oo();
    }
    if (LifecycleState.getState(dispatchState) >= 4) {
      callback.OooOO0O();
    }
    if (LifecycleState.getState(dispatchState) >= 5) {
      callback.OooO0oO();
    }
  }
}
