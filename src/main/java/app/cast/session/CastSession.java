/*
 * Cast-specific session that ties a CastDevice to a CastConnection and, once started, a
 * RemoteMediaClient. The base hooks onSessionStarted and onSessionResumed both run
 * connectToDevice. That method reads the device from the Bundle, stops any previous connection,
 * builds client options with notification and follow-session extras, and registers
 * ConnectionCallbacksImpl on the new connection. handleStartResult turns a start Task into either
 * a live media client with success reports to `callbacks` and `deviceConnection`, or a failure
 * code. endSession later clears the connection, device, media client and result. Most instance
 * getters require the main thread, while the static accessors read fields of a given session
 * directly.
 */
package app.cast.session;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.cast.OooOO0_2;
import com.google.android.gms.internal.cast.o0OO00O_2;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

import api.client.ApiCall;
import app.cast.CastApi;
import app.cast.CastClient;
import app.cast.CastConnection;
import app.cast.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;
import cast.client.ConnectionlessCastClient;
import cast.client.Logger;
import cast.client.MediaControlChannel;
import com.google.android.gms.tasks.TaskCompletionSource;
import tracking.SessionTracker;

public class CastSession extends BaseSession
{
    /**
     * Separate from BaseSession.LOG; the static helpers in this class log through it.
     */
    public static final Logger LOG = new Logger("CastSession");
    /**
     * Only the application context is kept, and connectToDevice uses it to obtain the
     * CastConnection.
     */
    public final Context context;
    public final CastOptions castOptions;
    /**
     * Its o0000() flag is read both by isFollowSessionEnabled and for the always-follow-session
     * extra in connectToDevice.
     */
    public final o0OO00O_2 sessionSettings;
    /**
     * Receives onSessionStarted from handleStartResult, onSessionEnded from endSession and
     * onDeviceUpdated from onDeviceUpdated.
     */
    public final SessionTracker callbacks;
    /**
     * Always set to SessionDefaults.INSTANCE, whatever arguments the constructor gets.
     */
    public final SessionDefaults strategy;
    /**
     * Raw HashSet of CastApi.CastListener. Adding the same listener twice keeps one entry, and
     * null is never stored because addListener ignores it.
     */
    public final Set listeners;
    /**
     * Built once in the constructor; handleStartResult and disconnect skip their work when it is
     * null.
     */
    public final RemoteCastSession deviceConnection;
    /**
     * Set from the Bundle by onSessionCreated, onDeviceReconnected, onDeviceUpdated and
     * connectToDevice, and cleared by endSession.
     */
    public CastDevice castDevice;
    public CastConnection remoteSession; // Represents the CastApi connection to the CastDevice (a.k.a., remote)
    /**
     * Non-null only from a successful handleStartResult until endSession.
     */
    public RemoteMediaClient mediaChannel;
    /**
     * Holds the last start result, including results whose status reports failure, until
     * endSession clears it.
     */
    public CastApi.CastSessionInfo sessionResult;

    /**
     * super() runs first, so `remote` already exists when getWrappedObject is called at the end to
     * build deviceConnection.
     */
    public CastSession(final Context context, final String s, final String s2, final CastOptions castOptions, final o0OO00O_2 sessionSettings, final SessionTracker callbacks) {
        super(context, s, s2);
        this.listeners = new HashSet();
        final SessionDefaults instance = SessionDefaults.INSTANCE;
        this.context = context.getApplicationContext();
        this.castOptions = castOptions;
        this.sessionSettings = sessionSettings;
        this.callbacks = callbacks;
        this.strategy = instance;
        this.deviceConnection = OooOO0_2.OooO0O0(context, castOptions, this.getWrappedObject(), new SessionClient(this, null));
    }

    /**
     * These static accessors return the named field of the given session without the main-thread
     * check that the instance getters apply.
     */
    public static RemoteMediaClient getMediaChannel(final CastSession session) {
        return session.mediaChannel;
    }

    public static CastConnection getRemoteSession(final CastSession session) {
        return session.remoteSession;
    }

    public static RemoteCastSession getDeviceConnection(final CastSession session) {
        return session.deviceConnection;
    }

    public static Set getListeners(final CastSession session) {
        return session.listeners;
    }

    public static Logger getLogger() {
        return CastSession.LOG;
    }

    /**
     * Notifies `callbacks` before tearing down state. A second call skips every teardown step
     * because the fields are already null, but it repeats the onSessionEnded notice.
     */
    public static void endSession(final CastSession castSession, final int n) {
        castSession.callbacks.onSessionEnded(n);
        if (castSession.remoteSession != null) {
            castSession.remoteSession.stopApplication();
            castSession.remoteSession = null;
        }
        castSession.castDevice = null;
        if (castSession.mediaChannel != null) {
            // Detaches the listener before dropping the reference, so the media client no longer
            // points at the stopped connection.
            castSession.mediaChannel.setSessionListener(null);
            castSession.mediaChannel = null;
        }
        castSession.sessionResult = null;
    }

    /**
     * `s` is used only in log messages. With task.OooO() true, a non-null status whose o0OO00O()
     * is true leads to success. Another non-null status fails with its o0ooOoO() code, and a null
     * status falls through to 2476. With task.OooO() false, an ApiException gives its status code
     * and any other exception gives 2476. A RemoteException from deviceConnection is logged under
     * the name "methods".
     */
    public static void handleStartResult(final CastSession castSession, final String s, final Task task) {
        if (castSession.deviceConnection == null) {
            return;
        }
        try {
            if (task.OooO()) {
                final CastApi.CastSessionInfo obj = (CastApi.CastSessionInfo) task.getResult();
                castSession.sessionResult = obj;
                if (obj.getStatus() != null && obj.getStatus().o0OO00O()) {
                    CastSession.LOG.d("%s() -> success result", s);
                    // The media client is wired to the current connection and refreshed before
                    // callbacks.onSessionStarted, so the callback receives a client that is
                    // already linked.
                    castSession.mediaChannel = new RemoteMediaClient(new MediaControlChannel(null));
                    castSession.mediaChannel.setSessionListener(castSession.remoteSession);
                    castSession.mediaChannel.refreshSessionState();
                    castSession.callbacks.onSessionStarted(castSession.mediaChannel, castSession.getCastDevice());
                    // checkNotNull throws NullPointerException when the metadata or session id is
                    // missing; that is outside the RemoteException catch, so it reaches the
                    // caller.
                    castSession.deviceConnection.onConnected((ApplicationMetadata) Preconditions.checkNotNull(obj.getApplicationMetadata()), obj.getApplicationStatus(), (String) Preconditions.checkNotNull(obj.getSessionId()), obj.getWasLaunched());
                    return;
                }
                if (obj.getStatus() != null) {
                    CastSession.LOG.d("%s() -> failure result", s);
                    castSession.deviceConnection.onConnectionFailed(obj.getStatus().o0ooOoO());
                    return;
                }
            }
            else {
                final Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    castSession.deviceConnection.onConnectionFailed(((ApiException) exception).getStatusCode());
                    return;
                }
            }
            // Fallback code shared by a successful task with a null status and by a failed task
            // whose exception is not an ApiException.
            castSession.deviceConnection.onConnectionFailed(2476);
        }
        catch (RemoteException ex) {
            CastSession.LOG.e(ex, "Unable to call %s on %s.", "methods", RemoteCastSession.class.getSimpleName());
        }
    }

    @Override
    public void onSessionCreated(final Bundle bundle) {
        // Only records the device; the connection is made later, in onSessionStarted or
        // onSessionResumed.
        this.castDevice = CastDevice.getFromBundle(bundle);
    }

    @Override
    public void disconnect(final boolean b) {
        if (this.deviceConnection != null) {
            try {
                this.deviceConnection.disconnectFromDevice(b, 0);
            }
            catch (RemoteException ex) {
                CastSession.LOG.e(ex, "Unable to call %s on %s.", "disconnectFromDevice", RemoteCastSession.class.getSimpleName());
            }
            this.notifyEnded(0);
        }
    }

    @Override
    public long getStreamPosition() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        // Returns 0 before a media client exists or after endSession.
        if (this.mediaChannel == null) {
            return 0L;
        }
        // Example: a stream position of 5000 with a live seekable range end of 2000 returns 3000.
        return this.mediaChannel.getStreamPosition() - this.mediaChannel.getLiveSeekableRangeEnd();
    }

    @Override
    public void onDeviceReconnected(final Bundle bundle) {
        this.castDevice = CastDevice.getFromBundle(bundle);
    }

    @Override
    public void onSessionStarted(final Bundle bundle) {
        // Starting and resuming share the same connect path.
        this.connectToDevice(bundle);
    }

    @Override
    public void onSessionResumed(final Bundle bundle) {
        // Same path as onSessionStarted; connectToDevice uses isResuming to pick the failure code.
        this.connectToDevice(bundle);
    }

    @Override
    public final void onDeviceUpdated(final Bundle bundle) {
        // A null device, or one equal to the current device, leaves everything unchanged.
        final CastDevice device = CastDevice.getFromBundle(bundle);
        if (device != null && !device.equals(this.castDevice)) {
            // True when the new device's o0ooOoO() is non-empty and either there was no previous
            // device or the value differs from the previous one. For example, no previous device
            // and a non-empty value give true, while an empty value always gives false.
            final boolean b = !TextUtils.isEmpty(device.o0ooOoO()) && (this.castDevice == null || !TextUtils.equals(this.castDevice.o0ooOoO(), device.o0ooOoO()));
            // The device is stored even when `b` is false; only the notifications below depend on
            // `b`.
            this.castDevice = device;
            CastSession.LOG.d("update to device (%s) with name %s", device, b ? "changed" : "unchanged");
            if (b && this.castDevice != null) {
                if (this.callbacks != null) {
                    this.callbacks.onDeviceUpdated(this.castDevice);
                }
                // iterate over a copy so listeners may unregister themselves
                for (final Object castListener : new HashSet(this.listeners)) {
                    ((CastApi.CastListener) castListener).onDeviceNameChanged();
                }
            }
        }
    }

    /**
     * Main-thread only; a null listener is silently ignored.
     */
    public void addListener(final CastApi.CastListener castListener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (castListener != null) {
            this.listeners.add(castListener);
        }
    }

    public RemoteMediaClient getMediaChannel() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return this.mediaChannel;
    }

    public CastDevice getCastDevice() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return this.castDevice;
    }

    /**
     * True only when a connection exists, its remote display is active and it reports being
     * connected.
     */
    public boolean isSessionReady() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return this.remoteSession != null && this.remoteSession.isRemoteDisplayActive() && this.remoteSession.isConnected();
    }

    /**
     * Does nothing unless a connection exists with an active remote display. The connection is
     * cast to CastClient, so a different CastConnection implementation would throw
     * ClassCastException.
     */
    public void setMute(final boolean b) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remoteSession != null && this.remoteSession.isRemoteDisplayActive()) {
            final ApiCall.Builder builder = ApiCall.builder();
            final CastClient castClient = (CastClient) this.remoteSession;
            // Sends the mute call as a write with method key 8412; the built call runs sendMute on
            // the client and completion source it is given.
            castClient.doWrite(builder.run((client, source) -> castClient.sendMute(b, (ConnectionlessCastClient) client, (TaskCompletionSource) source)).setMethodKey(8412).build());
        }
    }

    public void removeListener(final CastApi.CastListener castListener) {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (castListener != null) {
            this.listeners.remove(castListener);
        }
    }

    /**
     * Same flag that connectToDevice sends as the always-follow-session extra.
     */
    public final boolean isFollowSessionEnabled() {
        return this.sessionSettings.o0000();
    }

    /**
     * With no device in the Bundle it sends notifyResumeFailed(2153) while resuming, otherwise
     * notifyStartFailed(2151), and returns without touching the current connection.
     */
    public final void connectToDevice(final Bundle bundle) {
        this.castDevice = CastDevice.getFromBundle(bundle);
        if (this.castDevice == null) {
            if (this.isResuming()) {
                this.notifyResumeFailed(2153);
            }
            else {
                this.notifyStartFailed(2151);
            }
            return;
        }
        // Stops and drops any earlier connection, so at most one CastConnection is held at a time.
        if (this.remoteSession != null) {
            this.remoteSession.stopApplication();
            this.remoteSession = null;
        }
        CastSession.LOG.d("Acquiring a connection to Google Play Services for %s", this.castDevice);
        final CastDevice castDevice = (CastDevice) Preconditions.checkNotNull(this.castDevice);
        // Connection events for this device are routed through a SessionCallbackForwarder that
        // holds this session.
        final CastApi.CastClientOptions.Builder castClientOptionsBuilder = new CastApi.CastClientOptions.Builder(castDevice, new SessionCallbackForwarder(this, null));
        final Bundle bundle2 = new Bundle();
        final CastOptions castOptions = this.castOptions;
        // Null-safe chain: without CastOptions or CastMediaOptions, both notification extras below
        // are false.
        final CastMediaOptions castMediaOptions = (castOptions == null) ? null : castOptions.getCastMediaOptions();
        final NotificationOptions notificationOptions = (castMediaOptions == null) ? null : castMediaOptions.getNotificationOptions();
        final boolean b = castMediaOptions != null && castMediaOptions.o0OO00O();
        // Set true whenever NotificationOptions are present, whatever they contain.
        bundle2.putBoolean("com.google.android.gms.cast.EXTRA_CAST_FRAMEWORK_NOTIFICATION_ENABLED", notificationOptions != null);
        bundle2.putBoolean("com.google.android.gms.cast.EXTRA_CAST_REMOTE_CONTROL_NOTIFICATION_ENABLED", b);
        bundle2.putBoolean("com.google.android.gms.cast.EXTRA_CAST_ALWAYS_FOLLOW_SESSION_ENABLED", this.sessionSettings.o0000());
        castClientOptionsBuilder.setExtras(bundle2);
        final CastConnection connection = CastApi.getClient(this.context, castClientOptionsBuilder.build());
        // The callbacks are registered before the connection is stored in remoteSession.
        connection.registerCallback(new ConnectionCallbacksImpl(this, null));
        this.remoteSession = connection;
        this.remoteSession.disconnect();
    }

}
