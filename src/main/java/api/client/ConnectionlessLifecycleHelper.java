/*
 * Keeps a per-activity set of ApiKeys and keeps the ApiManager pointing at this helper while the
 * activity is live. attachToActivity finds or creates the helper on the activity's
 * LifecycleFragment, records the key and registers the helper with the manager. Lifecycle hooks
 * re-register it while keys are pending and clear it from the manager in OooOO0O, and dismissals
 * and errors are forwarded to the manager.
 */
package api.client;

import android.app.Activity;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import availability.AvailabilityHelper;
import app.gms.client.LogUtils2;

public final class ConnectionlessLifecycleHelper extends ResolutionLifecycleCallback {

    /**
     * An ArraySet, so adding the same key twice keeps a single entry.
     */
    public final ArraySet pendingKeys = new ArraySet();
    public final ApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleFragment fragment, ApiManager manager, AvailabilityHelper availability) {
        super(fragment, availability);
        this.manager = manager;
        // Registering under this tag lets attachToActivity find this same instance again instead
        // of creating a second one.
        OooO0OO.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attachToActivity(Activity activity, ApiManager manager, ApiKey apiKey) {
        LifecycleFragment lf = LifecycleCallback.OooO0OO(activity);
        ConnectionlessLifecycleHelper helper = (ConnectionlessLifecycleHelper)lf
                .getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);

        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(lf, manager, AvailabilityHelper.getInstance());
        }

        LogUtils2.checkNotNull(apiKey, "ApiKey cannot be null");

        helper.pendingKeys.add(apiKey);
        manager.setCurrentGroup(helper);
    }

    @Override
    public final void OooO0oo() {
        super.OooO0oo();
        flushPendingKeys();
    }

    @Override
    public final void OooOO0() {
        super.OooOO0();
        flushPendingKeys();
    }

    @Override
    public final void OooOO0O() {
        super.OooOO0O();
        manager.clearCurrentGroup(this);
    }

    @Override
    public final void onDismiss() {
        manager.refreshAllClients();
    }

    @Override
    public final void onShowError(ConnectionResult result, int clientId) {
        manager.handleConnectionFailure(result, clientId);
    }

    public final ArraySet getApiKeys() {
        return pendingKeys;
    }

    public final void flushPendingKeys() {
        // With no keys recorded, the manager is left untouched.
        if (!pendingKeys.isEmpty()) {
            manager.setCurrentGroup(this);
        }
    }
}
