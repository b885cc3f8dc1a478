/*
 * Client for one cast device. It queues remote calls through the GoogleApi base and caches the
 * device's last reported volume, mute, input, standby and application state, telling a
 * CastListener when these change. The static update and complete methods let the runnables in this
 * package feed status and results in, using the client held by a CastCallbackAdapter. In-flight
 * results wait in o00Oo0_2 holders until a complete or fail method settles them. Each map, and
 * each pending holder's lock object, guards its own state.
 */
package app.cast;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import api.client.ApiHelper;
import api.client.ApiMethod2;
import api.client.ListenerHandle;
import app.gms.client.ApiExceptionFactory;
import app.gms.client.LogUtils2;
import cast.client.ArrayUtils;
import cast.client.CastChannelOps;
import cast.client.CastConstants;
import cast.client.CastDeviceOps;
import cast.client.CastListenerKeyHolder;
import cast.client.Logger2;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.cast.zzbu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import tasks.core.o00Oo0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CastClient extends GoogleApi implements CastClient2 {

    /**
     * Comes from the options. The volume, input, standby and application status notices are
     * skipped when it is null.
     */
    public final CastApi.CastListener castListener;
    public final CastDevice castDevice;
    /**
     * Synchronized list of CastCallback objects told about disconnects. Iterating it requires
     * holding its own lock, as DisconnectBroadcastRunnable does.
     */
    public final List listeners;
    /**
     * Source of request ids for sendRequestInternal. incrementAndGet makes the first id 1 and
     * keeps ids unique across threads.
     */
    public final AtomicLong requestIdCounter;
    /**
     * Callbacks keyed by the string passed to launchApplication or joinApplication, guarded by
     * synchronizing on the map itself.
     */
    public final Map messageReceivedCallbacks;
    public final CastCallbackAdapter castDeviceControllerListenerHolder;
    /**
     * In-flight sendRequestInternal holders keyed by request id, guarded by the map's own lock.
     * completeRequest removes each entry once.
     */
    public final Map requestCallbacks;
    /**
     * Guards every read and write of pendingStopResult; launchLock does the same for
     * pendingLaunchResult.
     */
    public final Object stopLock;
    public final Object launchLock;
    public ApplicationMetadata applicationMetadata;
    public String applicationStatusText;
    public double volume;
    public boolean muted;
    public zzav applicationSessionState;
    /**
     * While true, the next device status update fires the volume, input and standby callbacks even
     * for unchanged values. updateDeviceStatus clears it.
     */
    public boolean firstDeviceStatusUpdate;
    public boolean firstApplicationStatusUpdate;
    public int activeInputState;
    public int standbyState;
    /**
     * Set to 1 by the constructor, which checkActiveConnection rejects. checkConnected requires 2,
     * and DisconnectBroadcastRunnable sets 3.
     */
    public int connectionState;
    public o00Oo0_2 pendingStopResult;
    public o00Oo0_2 pendingLaunchResult;
    public Handler handler;

    public static final Api CAST_API;
    public static final Logger2 LOG;
    public static final Api.AbstractClientBuilder CLIENT_BUILDER;

    public CastClient(Context context, CastApi.CastOptions2 castOptions) {
        super(context, CAST_API, castOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
        castDeviceControllerListenerHolder = new CastCallbackAdapter(this);
        stopLock = new Object();
        launchLock = new Object();
        listeners = Collections.synchronizedList(new ArrayList());

        LogUtils2.checkNotNull(context, "context cannot be null");
        LogUtils2.checkNotNull(castOptions, "CastOptions cannot be null");
        castListener = castOptions.OooO0Oo;
        castDevice = castOptions.OooO0OO;
        messageReceivedCallbacks = new HashMap();
        requestCallbacks = new HashMap();
        requestIdCounter = new AtomicLong(0L);
        connectionState = 1;
        computeVolumeStep();
    }

    /**
     * Clears the cached device and application state so the next status update compares against
     * blank values. The -1 input and standby values make any reported value other than -1 count as
     * a change.
     */
    public static void resetState(CastClient client) {
        client.activeInputState = -1;
        client.standbyState = -1;
        client.applicationMetadata = null;
        client.applicationStatusText = null;
        client.volume = 0.0D;
        client.computeVolumeStep();
        client.muted = false;
        client.applicationSessionState = null;
    }

    public static void setFirstDeviceStatus(CastClient client, boolean flag) {
        client.firstDeviceStatusUpdate = true;
    }

    public static void setFirstApplicationStatus(CastClient client, boolean flag) {
        client.firstApplicationStatusUpdate = true;
    }

    /**
     * Merges one device status into the cache field by field. It calls the listener for each field
     * that changed and, for volume, input and standby, also while firstDeviceStatusUpdate is set.
     * The session state is stored without any callback.
     */
    public static void updateDeviceStatus(CastClient client, zzab deviceStatus) {
        boolean flag = false;
        boolean flag4 = false;
        boolean flag5 = false;
        ApplicationMetadata applicationMetadata = deviceStatus.o0Oo0oo();
        if (!ArrayUtils.areEqual(applicationMetadata, client.applicationMetadata)) {
            client.applicationMetadata = applicationMetadata;
            client.castListener.onApplicationMetadataChanged(client.applicationMetadata);
        }
        double d = deviceStatus.o0ooOOo();
        // A NaN volume is ignored, and differences up to 1e-7 count as equal. With a cached 0.5, a
        // report of 0.50000005 changes nothing, while 0.55 replaces it and marks a change.
        if (Double.isNaN(d) || Math.abs(d - client.volume) <= 1e-07D) {
            flag4 = false;
        } else {
            client.volume = d;
            flag4 = true;
        }
        boolean flag6 = deviceStatus.oo0o0Oo();
        // A mute toggle reuses the volume flag, so onVolumeChanged covers both volume and mute
        // changes.
        if (flag6 != client.muted) {
            client.muted = flag6;
            flag4 = true;
        }
        Logger2 log = LOG;
        log.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{Boolean.valueOf(flag4), Boolean.valueOf(client.firstDeviceStatusUpdate)});
        CastApi.CastListener castListener = client.castListener;
        if (castListener != null && (flag4 || client.firstDeviceStatusUpdate)) {
            castListener.onVolumeChanged();
        }
        Double.isNaN(deviceStatus.o0ooOO0());
        int activeInputState = deviceStatus.o0ooOoO();
        if (activeInputState != client.activeInputState) {
            client.activeInputState = activeInputState;
            flag5 = true;
        }
        log.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{Boolean.valueOf(flag5), Boolean.valueOf(client.firstDeviceStatusUpdate)});
        castListener = client.castListener;
        if (castListener != null && (flag5 || client.firstDeviceStatusUpdate)) {
            castListener.onActiveInputStateChanged(client.activeInputState);
        }
        int standbyState = deviceStatus.o0OOO0o();
        if (standbyState != client.standbyState) {
            client.standbyState = standbyState;
            flag = true;
        }
        log.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", new Object[]{Boolean.valueOf(flag), Boolean.valueOf(client.firstDeviceStatusUpdate)});
        castListener = client.castListener;
        if (castListener != null && (flag || client.firstDeviceStatusUpdate)) {
            castListener.onStandbyStateChanged(client.standbyState);
        }
        if (!ArrayUtils.areEqual(client.applicationSessionState, deviceStatus.o0OO00O())) {
            client.applicationSessionState = deviceStatus.o0OO00O();
        }

        // Cleared last, so the forced callbacks above fire for just one update.
        client.firstDeviceStatusUpdate = false;
    }

    /**
     * Same pattern for the application status text: notify on change, or once after
     * setFirstApplicationStatus, then clear the flag.
     */
    public static void updateApplicationStatus(CastClient client, zza applicationStatus) {
        boolean flag = false;
        String applicationStatusText = applicationStatus.o0ooOO0();
        if (!ArrayUtils.areEqual(applicationStatusText, client.applicationStatusText)) {
            client.applicationStatusText = applicationStatusText;
            flag = true;
        }
        LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", new Object[]{Boolean.valueOf(flag), Boolean.valueOf(client.firstApplicationStatusUpdate)});
        CastApi.CastListener castListener = client.castListener;
        if (castListener != null && (flag || client.firstApplicationStatusUpdate)) {
            castListener.onApplicationStatusChanged();
        }
        client.firstApplicationStatusUpdate = false;
    }

    public static void runDisconnectCleanup(CastClient client) {
        client.removeAllMessageCallbacks();
    }

    /**
     * Fails any pending stop holder with code i through failPendingStop.
     */
    public static void failPendingConnection(CastClient client, int i) {
        client.failPendingStop(i);
    }

    public static void setConnectionState(CastClient client, int i) {
        client.connectionState = i;
    }

    /**
     * Settles the pending launch holder once. Code 0 calls OooO0OO with a Status of 0; any other
     * code passes an ApiException to OooO0O0. The holder is then cleared, so a later call does
     * nothing.
     */
    public static void failPendingLaunch(CastClient client, int i) {
        synchronized (client.launchLock) {
            o00Oo0_2 taskCompletionSource = client.pendingLaunchResult;
            if (taskCompletionSource != null) {
                if (i == 0) {
                    taskCompletionSource.OooO0OO(new Status(0));
                } else {
                    taskCompletionSource.OooO0O0(statusException(i));
                }
                client.pendingLaunchResult = null;
            }
        }
    }

    public static ApiException statusException(int i) {
        return ApiExceptionFactory.create(new Status(i));
    }

    /**
     * Hands the session info to the pending stop holder, if there is one, and clears it under
     * stopLock so that a second completion finds nothing.
     */
    public static void completePendingStop(CastClient client, CastApi.CastSessionInfo castSessionInfo) {
        o00Oo0_2 taskCompletionSource;
        Object obj1 = client.stopLock;
        synchronized (obj1) {
            taskCompletionSource = client.pendingStopResult;
            if (taskCompletionSource != null)
                taskCompletionSource.OooO0OO(castSessionInfo);
            client.pendingStopResult = null;
        }
    }

    /**
     * Takes the holder for request id j out of the map under its lock, then settles it outside the
     * lock. Code 0 gives OooO0OO a null; other codes give OooO0O0 an ApiException. An unknown or
     * already finished id is ignored.
     */
    public static void completeRequest(CastClient client, long j, int i) {
        Map map = client.requestCallbacks;
        o00Oo0_2 taskCompletionSource = null;
        synchronized (map) {
            map = client.requestCallbacks;
            Long l = Long.valueOf(j);
            taskCompletionSource = (o00Oo0_2) map.get(l);
            client.requestCallbacks.remove(l);
        }
        if (taskCompletionSource != null) {
            if (i == 0) {
                taskCompletionSource.OooO0OO(null);
            } else {
                taskCompletionSource.OooO0O0(statusException(i));
            }
        }
    }

    public static CastApi.CastListener getCastListener(CastClient client) {
        return client.castListener;
    }

    public static Logger2 getLogger() {
        return LOG;
    }

    public static Task unregisterDeviceListener(CastClient client, CastListenerKeyHolder castListenerKeyHolder) {
        return client.removeCastDeviceListener(castListenerKeyHolder);
    }

    public static List getListeners(CastClient client) {
        return client.listeners;
    }

    public static void setApplicationMetadata(CastClient client, ApplicationMetadata applicationMetadata) {
        client.applicationMetadata = applicationMetadata;
    }

    public static void setApplicationStatusText(CastClient client, String applicationStatusText) {
        client.applicationStatusText = applicationStatusText;
    }

    public static CastDevice getCastDevice(CastClient client) {
        return client.castDevice;
    }

    /**
     * Drops the callback stored for the namespace at once. It then queues a remote call that needs
     * an active connection and removes the channel only if a callback had been stored. A null or
     * empty namespace throws before anything changes.
     */
    @Override
    public final Task joinApplication(String namespace) {
        final CastApi.DeviceSessionCallback callback;
        if (TextUtils.isEmpty(namespace))
            throw new IllegalArgumentException("Channel namespace cannot be null or empty");
        Map map = messageReceivedCallbacks;
        synchronized (map) {
            callback = (CastApi.DeviceSessionCallback) messageReceivedCallbacks.remove(namespace);
        }
        return OooOOOo(ApiMethod2.newBuilder().setCall((deviceOps, source) -> {
            checkActiveConnection();
            if (callback != null)
                ((CastChannelOps) ((CastDeviceOps) deviceOps).getService()).removeChannel(namespace);
            ((o00Oo0_2) source).OooO0OO(null);
        }).setMethodKey(8414).build());
    }

    @Override
    public final boolean isConnected() {
        checkConnected();
        return muted;
    }

    /**
     * Queues the remote call first, then clears all message callbacks and unregisters the shared
     * callback adapter. The returned task tracks only the remote call.
     */
    @Override
    public final Task stopApplication() {
        Task task = OooOOOo(ApiMethod2.newBuilder()
            .setCall(DisconnectCallback.INSTANCE)
            .setMethodKey(8403)
            .build());
        removeAllMessageCallbacks();
        removeCastDeviceListener(castDeviceControllerListenerHolder);
        return task;
    }

    /**
     * Rejects null, then appends to the synchronized list. Duplicates are kept and are each told
     * about a disconnect.
     */
    @Override
    public final void registerCallback(CastCallback castCallback) {
        LogUtils2.checkNotNull(castCallback);
        listeners.add(castCallback);
    }

    /**
     * Stores the callback under the id before the call is queued, so it is in place when the
     * channel is added. The remote step removes any old channel for the id and adds one back only
     * when a callback was given.
     */
    @Override
    public final Task launchApplication(final String applicationId, final CastApi.DeviceSessionCallback callback) {
        ArrayUtils.validateNamespace(applicationId);
        if (callback != null) {
            Map map = messageReceivedCallbacks;
            synchronized (map) {
                messageReceivedCallbacks.put(applicationId, callback);
            }
        }

        Task task = OooOOOo(ApiMethod2.newBuilder()
            .setCall((deviceOps, source) -> {
                checkActiveConnection();
                ((CastChannelOps) ((CastDeviceOps) deviceOps).getService()).removeChannel(applicationId);
                if (callback != null)
                    ((CastChannelOps) ((CastDeviceOps) deviceOps).getService()).addChannel(applicationId);
                ((o00Oo0_2) source).OooO0OO(null);
            })
            .setMethodKey(8413)
            .build());
        return task;
    }

    @Override
    public final boolean isRemoteDisplayActive() {
        int i = connectionState;
        return (i == 2);
    }

    /**
     * Parks a holder until completePendingStop or failPendingStop settles it. An earlier holder
     * still waiting is first failed with code 2477, so at most one is pending.
     */
    public final void setPendingStopResult(o00Oo0_2 taskCompletionSource) {
        synchronized (stopLock) {
            if (pendingStopResult != null)
                failPendingStop(2477);
            pendingStopResult = taskCompletionSource;
        }
    }

    public final void failPendingStop(int i) {
        synchronized (stopLock) {
            o00Oo0_2 taskCompletionSource = pendingStopResult;
            if (taskCompletionSource != null)
                taskCompletionSource.OooO0O0(statusException(i));
            pendingStopResult = null;
        }
    }

    /**
     * Returns 0.02 when the device reports flag 2048. With flag 4 but not flag 1, it returns 0.05
     * only when o0OO00O() equals the string literal below, else 0.02. Any other device gets 0.05.
     */
    public final double computeVolumeStep() {
        if (castDevice.o0O0O00(2048))
            return 0.02D;
        if (castDevice.o0O0O00(4) && !castDevice.o0O0O00(1))
            return "Chromecast Audio".equals(castDevice.o0OO00O()) ? 0.05D : 0.02D;
        return 0.05D;
    }

    public final void removeAllMessageCallbacks() {
        LOG.debug("removing all MessageReceivedCallbacks", new Object[0]);
        synchronized (messageReceivedCallbacks) {
            messageReceivedCallbacks.clear();
        }
    }

    static {
        // Builds the logger and the Api descriptor that the constructor passes to GoogleApi.
        LOG = new Logger2("CastClient");
        CLIENT_BUILDER = new ClientBuilder();
        Api.ClientKey clientKey = CastConstants.namespaceKey;
        CAST_API = new Api("Cast.API_CXLESS", CLIENT_BUILDER, clientKey);
    }

    /**
     * Fails through LogUtils2.checkState while connectionState is still 1; every other state
     * passes.
     */
    public final void checkActiveConnection() {
        LogUtils2.checkState(connectionState != 1, "Not active connection");
    }

    /**
     * Rebuilds the listener key from the same holder and key string that disconnect registers,
     * then unregisters it under method key 8415. A null key fails the checkNotNull.
     */
    public final Task removeCastDeviceListener(CastListenerKeyHolder castListenerKeyHolder) {
        return doUnregisterEventListener((ListenerHandle.Key) LogUtils2.checkNotNull(
                registerListener(castListenerKeyHolder, "castDeviceControllerListenerKey").getKey(),
                "Key must not be null"), 8415);
    }

    public static Handler getHandler(CastClient castDeviceControlClientImpl) {
        if (castDeviceControlClientImpl.handler == null)
            castDeviceControlClientImpl.handler = new com.google.android.gms.internal.cast.o00O0OO0_2(castDeviceControlClientImpl.OooOOo());
        return castDeviceControlClientImpl.handler;
    }

    public final void checkConnected() {
        LogUtils2.checkState(isRemoteDisplayActive(), "Not connected to device");
    }

    /**
     * Registers the shared callback adapter as an event listener, with SessionDetachOperation as
     * its register step and TrueResultConsumer as its unregister step. It uses the string key that
     * removeCastDeviceListener later rebuilds.
     */
    @Override
    public final Task disconnect() {

        return doRegisterEventListener(ApiHelper.builder()
            .setHolder(registerListener(castDeviceControllerListenerHolder, "castDeviceControllerListenerKey"))
            .setRegister(new SessionDetachOperation(this))
            .setUnregister(TrueResultConsumer.INSTANCE)
            .setFeatures(CastFeatures.cxlessClientMinimal)
            .setMethodKey(8428)
            .build());
    }

    /**
     * Sends the stop request before taking launchLock, then stores the holder only when no launch
     * is pending. A second caller gets an ApiException with code 2001, while the first holder
     * keeps waiting.
     */
    public final void setPendingLaunch(String applicationSessionId, CastDeviceOps cxlessClientOps, o00Oo0_2 taskCompletionSource) {
        checkConnected();
        ((CastChannelOps) cxlessClientOps.getService())
            .stopApplication(applicationSessionId);
        synchronized (launchLock) {
            if (pendingLaunchResult == null)
                pendingLaunchResult = taskCompletionSource;
            else
                taskCompletionSource.OooO0O0(statusException(2001));
        }
    }

    /**
     * Before anything is queued, validates the namespace and rejects a payload that is null, empty
     * or longer than 524288 chars. The length counts UTF-16 chars, not bytes.
     */
    @Override
    public final Task sendMessage(final String namespace, final String message) {
        ArrayUtils.validateNamespace(namespace);
        if (TextUtils.isEmpty(message))
            throw new IllegalArgumentException("The message payload cannot be null or empty");
        if (message.length() > 524288) {
            LOG.warn("Message send failed. Message exceeds maximum size", new Object[0]);
            throw new IllegalArgumentException("Message exceeds maximum size524288");
        } else {
            CastErrorRunnable runner = new CastErrorRunnable(this, null, namespace, message);
            return OooOOOo(ApiMethod2.newBuilder()
                .setCall(runner)
                .setMethodKey(8405)
                .build());
        }
    }

    /**
     * Sends through the service, then parks the holder as the pending stop result, so
     * completePendingStop or failPendingStop settles it.
     */
    public final void sendChannelMessage(String namespace, String message, zzbu callback, CastDeviceOps cxlessClientOperation, o00Oo0_2 taskCompletionSource) {
        checkConnected();
        ((CastChannelOps) cxlessClientOperation.getService()).joinApplication(namespace, message, null);
        setPendingStopResult(taskCompletionSource);
    }

    /**
     * Registers the holder under a fresh id before sending, so a reply that arrives at once finds
     * it in requestCallbacks. If the send throws RemoteException, the entry is removed and the
     * holder receives the exception.
     */
    public final void sendRequestInternal(String applicationId, String namespace, String payload, CastDeviceOps cxlessClientOperation, o00Oo0_2 taskCompletionSource) {
        // The id is taken before checkConnected, so a failed check still uses up one id.
        long l = requestIdCounter.incrementAndGet();
        checkConnected();
        try {
            // keeps the catch below valid even if the remote call declares no checked exception
            if (false) {
                throw (RemoteException) null;
            }
            synchronized (requestCallbacks) {
                requestCallbacks.put(Long.valueOf(l), taskCompletionSource);
            }
            ((CastChannelOps) cxlessClientOperation.getService())
                .sendMessage(namespace, payload, l);
            return;
        } catch (RemoteException remoteException) {
            synchronized (requestCallbacks) {
                requestCallbacks.remove(Long.valueOf(l));
            }
            taskCompletionSource.OooO0O0(remoteException);
            return;
        }
    }

    /**
     * Parks the holder the same way as sendChannelMessage, so the launch result later arrives
     * through completePendingStop.
     */
    public final void launchInternal(String applicationSessionId, LaunchOptions options, CastDeviceOps cxlessClientOperation, o00Oo0_2 taskCompletionSource) {
        checkConnected();
        ((CastChannelOps) cxlessClientOperation.getService())
            .launchApplication(applicationSessionId, options);
        setPendingStopResult(taskCompletionSource);
    }

    /**
     * Passes the requested mute along with the cached volume and mute state. It settles the holder
     * right after the call, without waiting for a device status.
     */
    public final void setMutedInternal(boolean mute, CastDeviceOps cxlessClientOperation, o00Oo0_2 taskCompletionSource) {
        ((CastChannelOps) cxlessClientOperation.getService())
            .setMute(mute, volume, muted);
        taskCompletionSource.OooO0OO(null);
    }
}
