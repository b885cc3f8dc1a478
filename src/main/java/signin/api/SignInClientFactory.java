package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.OooO0o_2;

import app.gms.client.ClientSettings;

import app.signin.FlagClient;

/**
 * Builds the sign-in client.
 */
public final class SignInClientFactory extends OooO00o_2.OooO00o_3 {
    @Override
    public final OooO00o_2.OooOO0_2 OooO00o(Context context, Looper looper,
                             ClientSettings clientSettings, Object extra, OooO0o_2.OooO00o_2 callbacks,
                             OooO0o_2.OooO0O0_2 failedListener) {
        // extra must be a SignInOptions or null; anything else throws ClassCastException here.
        SignInOptions signInOptions = (SignInOptions) extra;
        // Each call builds a new FlagClient from the given context, looper, settings and
        // listeners.
        return new FlagClient(context, looper, true, clientSettings,
                FlagClient.createArgs(clientSettings), callbacks, failedListener);
    }
}
