package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.OooO0o_2;

import checks.Checks;

import app.gms.client.ClientSettings;

import app.signin.FlagClient;

/**
 * Client builder for the internal sign-in API; building a client always fails.
 */
public final class UnsupportedClientFactory extends OooO00o_2.OooO00o_3 {
    @Override
    public final OooO00o_2.OooOO0_2 OooO00o(Context context, Looper looper,
             ClientSettings clientSettings, Object options, OooO0o_2.OooO00o_2 connectionCallbacks,
             OooO0o_2.OooO0O0_2 failedListener) {
        // A null options argument fails here; non-null options reach the throw below.
        Checks.checkNotNull(options);
        int flagClientId = FlagClient.clientId;
        // Always fails with a NullPointerException.
        throw null;
    }
}
