/*
 * Runnable that picks how to surface a failed client's ConnectionResult while the lifecycle
 * callback is still resolving. It tries, in order, a resolution activity, an availability error
 * dialog, an updating dialog for error code 18, and otherwise the generic showErrorFor path.
 */
package api.client;

import android.app.Dialog;
import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.gms.client.LogUtils2;

public final class ConnectionErrorHandler implements Runnable {

    public final ResolutionLifecycleCallback lifecycle;
    public final FailedClientState resolver;

    public ConnectionErrorHandler(ResolutionLifecycleCallback lifecycle, FailedClientState resolver) {
        this.lifecycle = lifecycle;
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        // Returns without acting if resolving was cleared before this ran, so a stale post shows
        // no UI.
        if (!lifecycle.resolving) {
            return;
        }

        final ConnectionResult result = resolver.getConnectionResult();

        // When o0OOO0o() is true, the result's pending intent is launched through
        // GoogleApiActivity with request code 1, tagged with the failing client's id.
        if (result.o0OOO0o()) {
            LifecycleCallback callback = lifecycle;
            callback.OooO0OO.startActivityForResult(GoogleApiActivity.OooO00o(callback.OooO0O0(), (PendingIntent)LogUtils2.checkNotNull(result.o0ooOoO()), resolver.getClientId(), false), 1);

        } else if (lifecycle.availability.getErrorResolutionIntent(lifecycle.OooO0O0(), result.o0ooOO0(), null) != null) {
            // Request code 2 keeps this dialog's result apart from the activity launch above.
            lifecycle.availability.showErrorDialogFragment(lifecycle.OooO0O0(), lifecycle.OooO0OO, result.o0ooOO0(), 2, lifecycle);

        } else if (result.o0ooOO0() == 18) {
            // Show a progress dialog and dismiss it once the callback reports back
            final Dialog dialog = lifecycle.availability.showUpdatingDialog(lifecycle.OooO0O0(), lifecycle);
            lifecycle.availability.registerUpdateCallback(lifecycle.OooO0O0().getApplicationContext(),
                    new DialogDismissCallback(this, dialog));
        } else {
            ResolutionLifecycleCallback.showErrorFor(lifecycle, result, resolver.getClientId());
        }
    }
}
