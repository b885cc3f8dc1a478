/*
 * Builds the connection client for the API. The untyped options object is cast to
 * CastApi.CastOptions2, required to be non-null, and unpacked into a new ConnectionlessCastClient
 * together with the looper, settings and both callbacks.
 */
package app.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.OooO0o_2;

import app.gms.client.ClientSettings;
import app.gms.client.LogUtils2;
import cast.client.ConnectionlessCastClient;

public final class ClientBuilder extends OooO00o_2.OooO00o_3 {
    
    @Override
    public final OooO00o_2.OooOO0_2 OooO00o(Context contex, Looper looper, ClientSettings clientSettings, Object castOptionsObject, OooO0o_2.OooO00o_2 connectionCallbacks, OooO0o_2.OooO0O0_2 failureListener) {
        // A non-null options object of any other type fails here with a ClassCastException, before
        // the null check runs.
        CastApi.CastOptions2 options = (CastApi.CastOptions2) castOptionsObject;
        LogUtils2.checkNotNull(options, "Setting the API options is required.");
        return new ConnectionlessCastClient(contex, looper, clientSettings, options.castDevice, options.flags, options.listener, options.extras, connectionCallbacks, failureListener);
    }
}
