/*
 * Plugs into the API client-builder base with a single override, which either rejects a null
 * options marker or ends in `throw null`, raising NullPointerException.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class CastClientBuilder2 extends Api.AbstractClientBuilder {

    // Validates the options, then fails: this builder never yields a client.
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptionsMarker, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {

        // checkNotNull throws NullPointerException for a null marker, so both paths end in the
        // same exception type.
        Preconditions.checkNotNull(apiOptionsMarker);

        new Bundle();
        throw null;
    }
}
