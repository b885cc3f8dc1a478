/*
 * Adapts a join request to the ResultConsumer interface. It keeps the owning CastClient with an
 * app id and a session id, and on accept forwards them, the connection client and the task source
 * to owner.joinSession.
 */
package app.cast;

import com.google.android.gms.cast.zzbu;

import api.client.ResultConsumer;
import cast.client.ConnectionlessCastClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectCallback implements ResultConsumer {
  
    public final CastClient owner;
    public final String appId;
    public final String sessionId;
  
    public ConnectCallback(CastClient owner, String appId, String sessionId, zzbu extra) {
        this.owner = owner;
        this.appId = appId;
        this.sessionId = sessionId;
    }
  
    @Override
    public final void accept(Object client, Object taskSource) {
        this.owner.joinSession(this.appId, this.sessionId, null, (ConnectionlessCastClient) client, (TaskCompletionSource) taskSource);
    }
}
