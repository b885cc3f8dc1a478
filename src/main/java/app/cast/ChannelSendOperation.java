/*
 * Carries one channel message until a connected client is available. The constructor captures the
 * target CastClient, the namespace and the payload. accept later forwards them, together with the
 * supplied client and completion source, to sendChannelMessage.
 */
package app.cast;

import api.client.ResultConsumer;
import cast.client.ConnectionlessCastClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChannelSendOperation implements ResultConsumer {
   public final CastClient bridge;
   public final String namespace;
   public final String payload;

   // The first identifier is not kept; the message is sent without one.
   public ChannelSendOperation(CastClient castClient, String unused, String namespace, String payload) {
      this.bridge = castClient;
      this.namespace = namespace;
      this.payload = payload;
   }

   /**
    * Both arguments are cast to fixed types, so any other kind fails with ClassCastException
    * before sending.
    */
   @Override
   public final void accept(Object client, Object completion) {
      this.bridge.sendChannelMessage(null, this.namespace, this.payload, (ConnectionlessCastClient)client, (TaskCompletionSource)completion);
   }
}
