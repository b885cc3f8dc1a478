/*
 * Immutable pair of a failed connection result and the id of the client it belongs to.
 * ResolutionLifecycleCallback keeps one of these while an error resolution is pending and writes
 * it to the saved state.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

import app.gms.client.LogUtils2;

public final class FailedClientState {
  public final ConnectionResult connectionResult;
  public final int clientId;

  public FailedClientState(final ConnectionResult connectionResult, final int clientId) {
    LogUtils2.checkNotNull(connectionResult);
    this.connectionResult = connectionResult;
    this.clientId = clientId;
  }

  public final int getClientId() {
    return clientId;
  }

  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }
}
