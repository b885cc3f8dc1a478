/*
 * Holds the "CastRemoteDisplay.API" descriptor, built once from a CastClientBuilder2 and
 * CastConstants.appKey. It also holds remoteDisplay, which is constructed around that descriptor.
 * createClient returns a new CastRemoteDisplayClient on each call.
 */
package app.cast;

import android.content.Context;

import cast.client.CastConstants;

public abstract class CastRemoteDisplayApi {

    public static final com.google.android.gms.common.api.OooO00o_2 API;
    public static final com.google.android.gms.common.api.OooO00o_2.OooO00o_3 clientBuilder;
    public static final RemoteDisplayCallbacks remoteDisplay;

    public static CastRemoteDisplayClient createClient(Context context) {
        return new CastRemoteDisplayClient(context);
    }

    static {
        // API must be assigned before remoteDisplay, because remoteDisplay is constructed from it.
        clientBuilder = new CastClientBuilder2();
        com.google.android.gms.common.api.OooO00o_2.OooOO0O_2 key = CastConstants.appKey;
        API = new com.google.android.gms.common.api.OooO00o_2("CastRemoteDisplay.API", clientBuilder,  key);
        remoteDisplay = new com.google.android.gms.internal.cast.oOO00O_2(API);
    }

}
