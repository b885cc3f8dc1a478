/*
 * Builds a CastClientImpl for the GMS API framework, passing through the context, looper, client
 * settings and both connection listeners.
 */
package cast.client;

import android.content.Context;
import android.os.Looper;

import app.gms.client.ClientSettings;

public final class ClientFactory extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {
   @Override
   public final com.google.android.gms.common.api.OooO00o_2.OooOO0_2 OooO00o(Context context, Looper looper, ClientSettings settings, Object options, com.google.android.gms.common.api.OooO0o_2.OooO00o_2 connectionCallbacks, com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 connectionFailedListener) {
      // The cast throws ClassCastException if the framework supplies options of another type.
      com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO00o_3 apiOptions = (com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO00o_3)options;

      return new CastClientImpl(context, looper, settings, connectionCallbacks, connectionFailedListener);
   }
}
