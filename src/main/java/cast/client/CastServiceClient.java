package cast.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.cast.CastFeatures;
import app.gms.client.ClientSettings;
import app.gms.client.ConfigLoadStep;

import com.google.android.gms.common.Feature;

public final class CastServiceClient extends ConfigLoadStep {

    public CastServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                             com.google.android.gms.common.api.OooO0o_2.OooO00o_2 connectionCallbacks,
                             com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 connectionFailedListener) {
        // Call the superclass constructor with specific parameters
        super(context, looper, 161, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    // Override method to get the minimum APK version
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    // Override method to create a service interface for the client
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // An in-process binder that already holds a CastServiceProxy is reused; anything else,
        // including a remote binder, is wrapped in a new proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        return localInterface instanceof CastServiceProxy
                ? (CastServiceProxy) localInterface
                : new CastServiceProxy(iBinder);
    }

    // Override method to get required features for the client
    @Override
    public final Feature[] getRequiredFeatures() {
        return CastFeatures.allFeatures;
    }

    // Override method to get the service descriptor for the client
    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or the in-process lookup
        // never finds the local object.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    // Override method to get the start service action for the client
    @Override
    public final String getStartServiceAction() {
        // Same bind action as CastDeviceControllerClient; the two clients differ only in the
        // service descriptor they request.
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    // Override method to indicate whether the client uses client telemetry
    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
