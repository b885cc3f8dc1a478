/*
 * Runnable that reports a sign-in failure to the coordinator's callbacks, using a ConnectionResult
 * with code 4.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public final class FailRunnable implements Runnable {
  public final SignInCoordinator owner;

  public FailRunnable(SignInCoordinator owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    SignInCoordinator.getCallbacks(owner).onSignInFailed(new ConnectionResult(4));
  }
}
