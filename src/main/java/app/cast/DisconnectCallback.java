/*
 * Shared, stateless ResultConsumer that tells the connected client's service to disconnect and
 * then completes the task with a null result.
 */
package app.cast;

import api.client.ResultConsumer;
import cast.client.CastChannelOps;
import cast.client.ConnectionlessCastClient;
import cast.client.Logger2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DisconnectCallback implements ResultConsumer {
    public static final DisconnectCallback INSTANCE = new DisconnectCallback();
  
    @Override
    public final void accept(Object client, Object taskSource) {
        // The task completes only after disconnect() returns, so if getServiceOrThrow or
        // disconnect throws, setResult is never reached.
        Logger2 logger = CastClient.LOGGER;
        ((CastChannelOps)((ConnectionlessCastClient)client).getServiceOrThrow()).disconnect();
        ((TaskCompletionSource)taskSource).setResult(null);
    }
}
