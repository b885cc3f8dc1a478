/*
 * Builder hook that turns the Cast API options into a CastDeviceControllerClient, passing the
 * context, looper, settings and both listeners through unchanged.
 */
package app.cast;

import android.content.Context;
import android.os.Looper;

import app.gms.client.ClientSettings;
import app.gms.client.LogUtils2;
import cast.client.CastDeviceControllerClient;

public final class CastClientBuilder extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {
  //region Implementation of com.google.android.gms.common.api.OooO00o_2.OooO00o_3

  @Override // com.google.android.gms.common.api.OooO00o_2.OooO00o_3
  public final com.google.android.gms.common.api.OooO00o_2.OooOO0_2 OooO00o(Context context,
                                                                           Looper looper,
                                                                           ClientSettings clientSettings,
                                                                           Object obj,
                                                                           com.google.android.gms.common.api.OooO0o_2.OooO00o_2 connectionListener,
                                                                           com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 failureListener) {
    // The options arrive as a plain Object, so any other type fails here with a
    // ClassCastException.
    app.cast.CastApi.CastOptions castOptions = (app.cast.CastApi.CastOptions) obj;
    // This check must stay ahead of the field reads below, which would otherwise dereference null
    // options.
    LogUtils2.checkNotNull(castOptions, "Setting the API options is required.");
    // The device, flags, listener and extras are taken from the options in this constructor's
    // argument order.
    return new CastDeviceControllerClient(context, looper, clientSettings, castOptions.castDevice,
            castOptions.flags, castOptions.listener, castOptions.extras, connectionListener,
            failureListener);
  }

  //endregion
}
