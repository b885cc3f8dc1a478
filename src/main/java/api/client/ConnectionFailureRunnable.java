/*
 * Handles one ConnectionResult for a ClientConnection on the manager's handler. When o0Oo0oo()
 * holds, it marks the connection signed in and either sends the pending sign-in request or calls
 * the client with a null accessor. In every other case it reports a failure to the connection's
 * tracker.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

/**
 * 处理连接结果
 */
public final class ConnectionFailureRunnable implements Runnable {
   
    public final ClientConnection connection;
    public final ConnectionResult result;
   
    public ConnectionFailureRunnable(ClientConnection connection, ConnectionResult result) {
        this.connection = connection;
        this.result = result;
    }

    @Override
    public final void run() {
        ConnectionResult connectionResult;
        ClientConnection owner;
        ApiConnectionTracker connectionTracker;
        owner = connection;
        connectionTracker = (ApiConnectionTracker)ApiManager.getApiClients(owner.manager).get(ClientConnection.getApiKey(owner));
        // If no tracker is registered for the key, the result is ignored.
        if(connectionTracker == null)
            return;
        connectionResult = result;
        if(connectionResult.o0Oo0oo())
        {
            ClientConnection.markSignedIn(owner, true);
            // On this path nothing is sent until onSignInSuccess has stored an accessor; that
            // method then sends the request itself.
            if(ClientConnection.getApiClient(owner).OooO0o0())
            {
                ClientConnection.sendPendingSignIn(owner);
                return;
            }
            try {
                com.google.android.gms.common.api.Api.Client client = ClientConnection.getApiClient(owner);
                client.OooO(null, client.OooO0oo());
                return;
            } catch (SecurityException e) {
                ClientConnection.getApiClient(owner).OooO00o("Failed to get service from broker.");
            }
            // Reached only when the call above threw SecurityException; the tracker gets
            // ConnectionResult(10) in that case.
            connectionTracker.handleConnectionFailure(new ConnectionResult(10), null);
            return;
        } else
        {
            connectionTracker.handleConnectionFailure(connectionResult, null);
            return;
        }
    }
   
}
