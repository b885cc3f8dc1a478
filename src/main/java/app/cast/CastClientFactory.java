/*
 * Factory for an API descriptor's client: given a context, looper, client settings and the two
 * callback objects, OooO00o constructs a new com.google.android.gms.internal.cast.o00O00OO_2 bound
 * to them. A fresh instance is returned on every call.
 */
package app.cast;

import android.content.Context;
import android.os.Looper;

import app.gms.client.ClientSettings;

public final class CastClientFactory extends com.google.android.gms.common.api.OooO00o_2.OooO00o_3 {

    @Override
    public final com.google.android.gms.common.api.OooO00o_2.OooOO0_2 OooO00o(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            com.google.android.gms.common.api.OooO0o_2.OooO00o_2 callbacks,
            com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 listener) {
        com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO00o_3 options = (com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO00o_3)obj;
        return new com.google.android.gms.internal.cast.o00O00OO_2(context, looper, clientSettings, callbacks, listener);
    }
}
