/*
 * Builds the sign-in API client as a FlagClient, passing the looper, settings, connection
 * callbacks and failure listener straight through, with its arguments derived from the client
 * settings.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

import app.signin.FlagClient;

/**
 * Builds the sign-in client.
 */
public final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper,
                             ClientSettings clientSettings, Object extra, GoogleApiClient.ConnectionCallbacks callbacks,
                             GoogleApiClient.OnConnectionFailedListener failedListener) {
        // A non-null extra of any other type fails here with ClassCastException; null passes the
        // cast.
        SignInOptions signInOptions = (SignInOptions) extra;
        return new FlagClient(context, looper, true, clientSettings,
                FlagClient.createArgs(clientSettings), callbacks, failedListener);
    }
}
