/*
 * A GMS service client that binds to the cast device controller service by action and identifies
 * the remote interface by its descriptor. It sends a connect bundle assembled from the device,
 * cast flags, record id and optional extras. asInterface turns the returned binder into a
 * CastDeviceControllerStub. That stub is later used by disconnect to ask the remote controller to
 * disconnect before the base class tears down the binding. Required features are taken from
 * CastFeatures.
 */
package cast.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.cast.CastFeatures;
import app.gms.client.ClientSettings;
import app.gms.client.ConfigLoadStep;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.Feature;

public final class ConnectionlessCastClient extends ConfigLoadStep {
    public static final Logger2 logger;
    public final CastDevice device;
    public final long castFlags;
    public final Bundle extras;
    public final String recordId;

    public ConnectionlessCastClient(Context context, Looper looper, ClientSettings settings, CastDevice device, long castFlags, Bundle extras, String recordId, com.google.android.gms.common.api.OooO0o_2.OooO00o_2 connectionCallbacks, com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 connectionFailedListener) {
        super(context, looper, 10, settings, connectionCallbacks, connectionFailedListener);
        this.device = device;
        this.castFlags = castFlags;
        this.extras = extras;
        this.recordId = recordId;
    }

    @Override
    public final int getClientVersion() {
        return 19390000;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        IInterface iface;
        if (binder == null) {
            iface = null;
        } else {
            // queryLocalInterface returns a local object when the binder lives in this process.
            // Anything that is not a CastDeviceControllerStub is discarded, and the binder is
            // wrapped in a new stub instead.
            iface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastDeviceController");
            if (!(iface instanceof CastDeviceControllerStub)) {
                iface = null;
            }
            if (iface == null) {
                return new CastDeviceControllerStub(binder);
            }
        }

        // This is reached with a null binder, which yields null, or with a local stub, which is
        // returned directly.
        return (CastDeviceControllerStub) iface;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return CastFeatures.allFeatures;
    }

    @Override
    public final Bundle getServiceBundle() {
        Bundle bundle = new Bundle();
        logger.log("getRemoteService()");
        this.device.putInBundle(bundle);
        // The flags and record id are written after the device entries, and extras are merged last
        // with putAll. An extras key with the same name therefore overrides any earlier entry.
        bundle.putLong("com.google.android.gms.cast.EXTRA_CAST_FLAGS", this.castFlags);
        bundle.putString("connectionless_client_record_id", this.recordId);
        Bundle extraBundle = this.extras;
        if (extraBundle != null) {
            bundle.putAll(extraBundle);
        }

        return bundle;
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.cast.internal.ICastDeviceController";
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final boolean usesServiceAction() {
        return true;
    }

    @Override
    public final void disconnect() {
        try {
            // getServiceOrThrow throws IllegalStateException when not connected; the catch below
            // logs that instead of letting it escape.
            CastDeviceControllerStub service = (CastDeviceControllerStub) this.getServiceOrThrow();
            if (service == null) {
                throw (RemoteException)null;
            }
            CastDeviceControllerStub controller = service;
            controller.disconnect();
        } catch (RemoteException | IllegalStateException e) {
            logger.logError((Throwable)e, "Error while disconnecting the controller interface");
        } finally {
            // The finally block makes sure the base class disconnects even when the remote
            // disconnect call fails.
            super.disconnect();
        }
    }

    static {
        logger = new Logger2("CastClientImplCxless");
    }

}
