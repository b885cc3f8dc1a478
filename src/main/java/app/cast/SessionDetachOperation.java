/*
 * Tears down a Cast session on a connected client. accept unregisters the target's controller
 * listener holder, disconnects the service, then completes the task with a null result.
 */
package app.cast;

import api.client.ResultConsumer;
import cast.client.CastChannelOps;
import cast.client.ConnectionlessCastClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionDetachOperation implements ResultConsumer {
   public final CastClient target;

   public SessionDetachOperation(CastClient castClient) {
      this.target = castClient;
   }

   @Override
   public final void accept(Object client, Object completion) {
      CastChannelOps ops = (CastChannelOps) ((ConnectionlessCastClient)client).getServiceOrThrow();
      CastClient castClient = this.target;
      // Unregistering comes before disconnect. If either service call throws, setResult is never
      // reached, and this method does not complete the task.
      ops.unregisterListener(castClient.castDeviceControllerListenerHolder);
      ((CastChannelOps) ((ConnectionlessCastClient)client).getServiceOrThrow()).disconnect();
      ((TaskCompletionSource)completion).setResult(null);
   }
}
