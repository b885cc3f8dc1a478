/*
 * Binds to the device-controller service and passes it the device, flags, extras and a listener
 * binder. It turns the status updates given to its static handle methods into CastListener
 * callbacks. It caches application status, metadata, volume, mute, active input and standby, and a
 * callback fires only when a value changes or on the first update after a successful init.
 * onPostInitHandler sets the first-update flags, and resetState returns the cache to its starting
 * values. disconnect releases the listener and callbacks before the base disconnect.
 */
package cast.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import api.client.ResultHolder;
import app.cast.CastApi;
import app.gms.client.ClientSettings;
import app.gms.client.ConfigLoadStep;
import app.gms.client.LogUtils2;
import listeners.ListenerNotifier;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BinderWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CastDeviceControllerClient extends ConfigLoadStep {
    public static final Logger2 logger = new Logger2("CastClientImpl");

    public static final Object applicationLock = new Object();
    public static final Object activeInputLock = new Object();

    public final CastDevice castDevice;
    public final CastApi.CastListener castListener;
    /**
     * Both maps are raw HashMaps that are locked on the map itself. getMessageReceivedCallbacks
     * hands out this same map, so outside code must lock it the same way.
     */
    public final Map messageReceivedCallbacks;


    public final Bundle connectionExtras;
    /**
     * Holds the last accepted volume. resetState sets it to 0.0, and new values replace it only
     * when they differ by more than 1e-7.
     */
    public double volume;
    public boolean mute;
    public final long castFlags;
    public String lastApplicationId;
    public String lastSessionId;

    public zzav lastDeviceSettings;
    public ApplicationMetadata applicationMetadata;
    public String applicationStatus;
    /**
     * Set to -1 by resetState (as is standbyState), so the first reported value that is not -1
     * counts as a change.
     */
    public int activeInputState;
    public CastDeviceListener serviceListener;
    public final AtomicLong requestIdGenerator;
    public boolean initialized;
    /**
     * Set by a successful onPostInitHandler. It makes the next application-status update notify
     * the listener even when the status is unchanged, and that update then clears it.
     */
    public boolean firstApplicationStatusUpdate;
    /**
     * Shared by the volume, active-input and standby checks of one device update, and cleared only
     * after all three have read it.
     */
    public boolean firstDeviceStatusUpdate;
    public int standbyState;
    /**
     * A one-shot bundle that the next getConnectionBundle call returns instead of the base bundle.
     */
    public Bundle pendingBundle;
    /**
     * Keyed by the request ID boxed as a Long, matching the Long.valueOf lookup in
     * removeRequestCallback.
     */
    public final Map pendingRequests;

    public CastDeviceControllerClient(Context context, Looper looper, ClientSettings clientSettings, CastDevice castDevice,
                                      long flags, CastApi.CastListener castListener, Bundle bundle,
                                      com.google.android.gms.common.api.OooO0o_2.OooO00o_2 connectionCallbacks,
                                      com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 connectionFailedListener) {
        super(context, looper, 10, clientSettings, connectionCallbacks, connectionFailedListener);

        this.castDevice = castDevice;
        this.castListener = castListener;
        this.castFlags = flags;
        this.connectionExtras = bundle;
        this.messageReceivedCallbacks = new HashMap();
        this.requestIdGenerator = new AtomicLong(0L);
        this.pendingRequests = new HashMap();

        // Puts every cached device value at its starting point, so the first status updates
        // compare against -1, null, 0.0 and false.
        resetState();
        getVolumeIncrement();
    }

    public static Map getMessageReceivedCallbacks(CastDeviceControllerClient client) {
        return client.messageReceivedCallbacks;
    }

    public static void setApplicationMetadata(CastDeviceControllerClient client, ApplicationMetadata metadata) {
        client.applicationMetadata = metadata;
    }

    public static Object getApplicationLock() {
        return applicationLock;
    }

    public static void setLastSessionId(CastDeviceControllerClient client, String sessionId) {
        client.lastSessionId = sessionId;
    }

    public static void resetClientState(CastDeviceControllerClient client) {
        client.resetState();
    }

    /**
     * Compares the string from update.o0ooOO0() with the cached applicationStatus and stores it
     * when it differs. For example, with a cached "A": a first update of "A" fires (first-update
     * flag), a second "A" does not, and a later "B" fires.
     */
    public static void handleApplicationStatusUpdate(CastDeviceControllerClient client, zza update) {
        String status = update.o0ooOO0();
        boolean changed;
        if (!ArrayUtils.areEqual(status, client.applicationStatus)) {
            client.applicationStatus = status;
            changed = true;
        } else {
            changed = false;
        }
        logger.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", changed, client.firstApplicationStatusUpdate);
        CastApi.CastListener listener = client.castListener;
        if (listener != null && (changed || client.firstApplicationStatusUpdate)) {
            listener.onApplicationStatusChanged();
        }
        // Cleared even when no listener fired or castListener is null, so later unchanged statuses
        // stay silent.
        client.firstApplicationStatusUpdate = false;
    }

    /**
     * Applies one device update in a fixed order: metadata, volume and mute, active input,
     * standby, then o0OO00O. Metadata notifies on every difference but ignores the first-update
     * flag. The other three notify on a change or on the first update.
     */
    public static void handleDeviceStatusUpdate(CastDeviceControllerClient client, zzab update) {
        ApplicationMetadata metadata = update.o0Oo0oo();
        if (!ArrayUtils.areEqual(metadata, client.applicationMetadata)) {
            client.applicationMetadata = metadata;
            client.castListener.onApplicationMetadataChanged(metadata);
        }
        double newVolume = update.o0ooOOo();
        boolean isNaN = Double.isNaN(newVolume);
        // Starts true and becomes false only when the reported standby equals the cached one.
        boolean standbyChanged = true;
        boolean volumeChanged;
        // NaN volumes are ignored, and so are differences of at most 1e-7. With a cached 0.5, a
        // report of 0.5000001 differs by exactly 1e-7 and is ignored, while 0.51 is stored and
        // flags a change.
        if (!isNaN && Math.abs(newVolume - client.volume) > 1e-07) {
            client.volume = newVolume;
            volumeChanged = true;
        } else {
            volumeChanged = false;
        }
        boolean newMute = update.oo0o0Oo();
        // A mute flip alone also sets volumeChanged, so onVolumeChanged covers both volume and
        // mute.
        if (newMute != client.mute) {
            client.mute = newMute;
            volumeChanged = true;
        }
        Double.isNaN(update.o0ooOO0());
        logger.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeChanged, client.firstDeviceStatusUpdate);
        CastApi.CastListener listener = client.castListener;
        if (listener != null && (volumeChanged || client.firstDeviceStatusUpdate)) {
            listener.onVolumeChanged();
        }
        int newActiveInput = update.o0ooOoO();
        boolean activeInputChanged;
        if (newActiveInput != client.activeInputState) {
            client.activeInputState = newActiveInput;
            activeInputChanged = true;
        } else {
            activeInputChanged = false;
        }
        logger.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputChanged, client.firstDeviceStatusUpdate);
        CastApi.CastListener activeInputListener = client.castListener;
        if (activeInputListener != null && (activeInputChanged || client.firstDeviceStatusUpdate)) {
            activeInputListener.onActiveInputStateChanged(client.activeInputState);
        }
        int newStandby = update.o0OOO0o();
        if (newStandby != client.standbyState) {
            client.standbyState = newStandby;
        } else {
            standbyChanged = false;
        }
        logger.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyChanged, client.firstDeviceStatusUpdate);
        CastApi.CastListener standbyListener = client.castListener;
        if (standbyListener != null && (standbyChanged || client.firstDeviceStatusUpdate)) {
            standbyListener.onStandbyStateChanged(client.standbyState);
        }
        // The settings object is replaced without notifying any listener.
        if (!ArrayUtils.areEqual(client.lastDeviceSettings, update.o0OO00O())) {
            client.lastDeviceSettings = update.o0OO00O();
        }
        client.firstDeviceStatusUpdate = false;
    }

    public static void removeRequestCallbackFor(CastDeviceControllerClient client, long requestId, int status) {
        client.removeRequestCallback(requestId, status);
    }

    public static ResultHolder getResultHolder(CastDeviceControllerClient client) {
        client.getClass();
        return null;
    }

    public static CastDevice getCastDevice(CastDeviceControllerClient client) {
        return client.castDevice;
    }

    public static CastApi.CastListener getCastListener(CastDeviceControllerClient client) {
        return client.castListener;
    }

    public static void setApplicationStatus(CastDeviceControllerClient client, String status) {
        client.applicationStatus = status;
    }

    public static void notifyStandbyChangedFor(CastDeviceControllerClient client, int standby) {
        client.notifyStandbyChanged(standby);
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public static void setLastApplicationId(CastDeviceControllerClient client, String applicationId) {
        client.lastApplicationId = applicationId;
    }

    /**
     * Returns null for a null binder. If the binder already has a local CastDeviceControllerProxy
     * for the descriptor (same process), that proxy is reused; otherwise a new proxy wraps the
     * binder.
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastDeviceController");
        return localInterface instanceof CastDeviceControllerProxy
                ? (CastDeviceControllerProxy) localInterface
                : new CastDeviceControllerProxy(iBinder);
    }

    /**
     * Builds the bind arguments. castDevice.o000OOo writes into them first, then the flags are
     * added. connectionExtras are added next, so any same-named keys in them override the earlier
     * entries.
     */
    @Override
    public final Bundle getRemoteServiceArgs() {
        Bundle args = new Bundle();
        logger.debug("getRemoteService(): mLastApplicationId=%s, mLastSessionId=%s", lastApplicationId, lastSessionId);
        castDevice.o000OOo(args);
        args.putLong("com.google.android.gms.cast.EXTRA_CAST_FLAGS", castFlags);
        if (connectionExtras != null) {
            args.putAll(connectionExtras);
        }
        // Each call makes a fresh listener and replaces serviceListener, so disconnect only
        // detaches the newest one.
        serviceListener = new CastDeviceListener(this);
        args.putParcelable("listener", new BinderWrapper(serviceListener));
        // last_session_id is sent only together with last_application_id; a session ID without an
        // application ID is left out.
        if (lastApplicationId != null) {
            args.putString("last_application_id", lastApplicationId);
            if (lastSessionId != null) {
                args.putString("last_session_id", lastSessionId);
            }
        }
        return args;
    }

    /**
     * Gives out pendingBundle once and then clears it. After status 2300, the first call returns
     * the bundle with EXTRA_APP_NO_LONGER_RUNNING set to true, and later calls return
     * super.getConnectionBundle().
     */
    @Override
    public final Bundle getConnectionBundle() {
        Bundle bundle;
        if (pendingBundle != null) {
            bundle = pendingBundle;
            pendingBundle = null;
        } else {
            bundle = super.getConnectionBundle();
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.cast.internal.ICastDeviceController";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final int getMinApkVersion() {
        return 12800000;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        super.onConnectionFailed(connectionResult);
        // Runs after the base handling, so no message callbacks stay registered after a failed
        // connection.
        removeAllMessageReceivedCallbacks();
    }

    @Override
    public final void onPostInitHandler(int statusCode, IBinder iBinder, Bundle bundle, int count) {
        logger.debug("in onPostInitHandler; statusCode=%d", statusCode);
        // Both 0 and 2300 count as success: initialized is set, and both first-update flags make
        // the first later updates notify listeners.
        if (statusCode == 0 || statusCode == 2300) {
            initialized = true;
            firstApplicationStatusUpdate = true;
            firstDeviceStatusUpdate = true;
        } else {
            initialized = false;
        }

        // 2300 means the app is no longer running; report it and continue as a success
        if (statusCode == 2300) {
            // Set before super.onPostInitHandler, so the flag bundle is ready when the base class
            // goes on with the rewritten status 0.
            pendingBundle = new Bundle();
            pendingBundle.putBoolean("com.google.android.gms.cast.EXTRA_APP_NO_LONGER_RUNNING", true);
            statusCode = 0;
        }
        super.onPostInitHandler(statusCode, iBinder, bundle, count);
    }

    @Override
    public final void disconnect() {
        logger.debug("disconnect(); ServiceListener=%s, isConnected=%b", serviceListener, isConnected());
        // serviceListener is cleared first. A second call, or a listener that detachController
        // reports as already detached, returns early and skips both the remote call and
        // super.disconnect.
        CastDeviceListener changed = serviceListener;
        serviceListener = null;
        if (changed == null || changed.detachController() == null) {
            logger.debug("already disposed, so short-circuiting");
            return;
        }

        removeAllMessageReceivedCallbacks();
        // RemoteException and IllegalStateException are logged, not rethrown. The finally block
        // runs super.disconnect even if the remote call throws something else.
        try {
            ((CastDeviceControllerProxy) getService()).disconnectRemote();
        } catch (RemoteException | IllegalStateException e) {
            logger.error(e, "Error while disconnecting the controller interface");
        } finally {
            super.disconnect();
        }
    }

    /**
     * Clears initialized and sets the cached device values to their starting points, the same ones
     * the constructor uses before any update.
     */
    public final void resetState() {
        this.initialized = false;
        this.activeInputState = -1;
        this.standbyState = -1;
        this.applicationMetadata = null;
        this.applicationStatus = null;
        this.volume = 0.0d;
        getVolumeIncrement();
        this.mute = false;
        this.lastDeviceSettings = null;
    }

    public final void notifyApplicationLock(int status) {
        synchronized (applicationLock) {
        }
    }


    /**
     * Picks a volume step from calls to castDevice.o0O0O00. If the call with 2048 holds, the step
     * is 0.02. Otherwise, if the call with 4 holds and the call with 1 does not, the step is 0.05
     * when o0OO00O() equals the fixed literal and 0.02 when it does not. All other cases get 0.05.
     */
    public final double getVolumeIncrement() {
        LogUtils2.checkNotNull(castDevice, "device should not be null");
        if (castDevice.o0O0O00(2048)) {
            return 0.02d;
        }
        if (castDevice.o0O0O00(4) && !castDevice.o0O0O00(1)) {
            return "Chromecast Audio".equals(castDevice.o0OO00O()) ? 0.05d : 0.02d;
        }
        return 0.05d;
    }

    /**
     * Removes all message received callbacks
     */
    public final void removeAllMessageReceivedCallbacks() {
        logger.debug("removing all MessageReceivedCallbacks");
        synchronized (messageReceivedCallbacks) {
            messageReceivedCallbacks.clear();
        }
    }

    /**
     * Removes a request callback
     */
    public final void removeRequestCallback(long requestId, int status) {
        synchronized (pendingRequests) {
            // If no entry exists for the ID, remove returns null, and that null is what goes to
            // ListenerNotifier.dispose.
            ListenerNotifier.dispose(pendingRequests.remove(Long.valueOf(requestId)));
        }
    }

    public final void notifyStandbyChanged(int standby) {
        synchronized (activeInputLock) {
        }
    }

}
