/*
 * Client builder whose buildClient never returns a client. It checks the options with
 * Preconditions.checkNotNull, reads FlagClient.clientId, then throws.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.ClientSettings;

import app.signin.FlagClient;

/**
 * Client builder for the internal sign-in API; building a client always fails.
 */
public final class UnsupportedClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper,
             ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
             GoogleApiClient.OnConnectionFailedListener failedListener) {
        // A null options object fails here, before the unconditional throw below.
        Preconditions.checkNotNull(options);
        int flagClientId = FlagClient.clientId;
        // Always fails with a NullPointerException.
        throw null;
    }
}
