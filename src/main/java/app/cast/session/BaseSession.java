/*
 * Base session that forwards its state queries and its failure and end notices to a remote
 * SessionInterface built in the constructor. The constructor first makes a SessionProxyImpl around
 * this session, then passes it to OooOO0_2.OooO0Oo to get `remote`. Each forwarding method checks
 * `remote` for null and calls it. On a RemoteException it logs through the shared "Session" logger
 * and falls back to false, 0, null or doing nothing. The state queries require the main thread,
 * but the notify methods and getWrappedObject do not. Subclasses supply the Bundle-driven
 * lifecycle hooks, disconnect and getStreamPosition.
 */
package app.cast.session;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.OooOO0_2;

import app.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;
import cast.client.Logger;

public abstract class BaseSession
{
    /**
     * Shared by every session instance and assigned once in the static initializer below, so it is
     * ready before any constructor runs.
     */
    public static final Logger LOG;
    /**
     * Created before `remote` because the factory call needs it as its last argument.
     */
    public final SessionProxyImpl callback;
    /**
     * May be null, so every forwarding method guards it; while it is null the queries report
     * false, 0 or null, and the notifications are dropped.
     */
    public final SessionInterface remote;

    public BaseSession(final Context context, final String s, final String s2) {
        this.callback = new SessionProxyImpl(this, null);
        this.remote = OooOO0_2.OooO0Oo(context, s, s2, this.callback);
    }

    /**
     * Returns false both when there is no remote and when the remote call fails, so a false result
     * does not separate "not connected" from "unreachable".
     */
    public boolean isConnected() {
        // Fails fast when called off the main thread, before any remote call is made.
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remote != null) {
            try {
                return this.remote.isConnected();
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "isConnected", SessionInterface.class.getSimpleName());
            }
        }
        return false;
    }

    public boolean isConnecting() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remote != null) {
            try {
                return this.remote.isConnecting();
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "isConnecting", SessionInterface.class.getSimpleName());
            }
        }
        return false;
    }

    /**
     * Has no main-thread check, unlike the queries; a failed remote call is only logged, so the
     * caller never learns that the notice was lost.
     */
    public final void notifyResumeFailed(final int error) {
        if (this.remote != null) {
            try {
                this.remote.notifyFailedToResumeSession(error);
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "notifyFailedToResumeSession", SessionInterface.class.getSimpleName());
            }
        }
    }

    /**
     * CastSession.connectToDevice reads this to choose between the resume-failure and
     * start-failure notices.
     */
    public boolean isResuming() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remote != null) {
            try {
                return this.remote.isResuming();
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "isResuming", SessionInterface.class.getSimpleName());
            }
        }
        return false;
    }

    public abstract void onSessionCreated(final Bundle p0);

    public abstract void onSessionStarted(final Bundle p0);

    public abstract void onSessionResumed(final Bundle p0);

    /**
     * Same forwarding pattern as notifyResumeFailed: no thread check, and a RemoteException is
     * logged and swallowed.
     */
    public final void notifyStartFailed(final int error) {
        if (this.remote != null) {
            try {
                this.remote.notifyFailedToStartSession(error);
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "notifyFailedToStartSession", SessionInterface.class.getSimpleName());
            }
        }
    }

    public abstract void disconnect(final boolean p0);

    /**
     * CastSession.disconnect calls this with 0 after asking the device connection to disconnect.
     */
    public final void notifyEnded(final int reason) {
        if (this.remote != null) {
            try {
                this.remote.notifySessionEnded(reason);
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "notifySessionEnded", SessionInterface.class.getSimpleName());
            }
        }
    }

    /**
     * Makes two remote calls. It asks for getSessionStartType only when getVersion() is at least
     * 211100000. For example, a version of 211000000 skips the second call and returns 0, which is
     * also the result when there is no remote or either call throws.
     */
    public final int getStartType() {
        Preconditions.checkMainThread("Must be called from the main thread.");
        if (this.remote != null) {
            try {
                if (this.remote.getVersion() >= 211100000) {
                    return this.remote.getSessionStartType();
                }
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "getSessionStartType", SessionInterface.class.getSimpleName());
            }
        }
        return 0;
    }

    public abstract long getStreamPosition();

    /**
     * Has no main-thread check. CastSession's constructor calls it while building, which works
     * because this base constructor has already set `remote`.
     */
    public final ObjectWrapper getWrappedObject() {
        if (this.remote != null) {
            try {
                return this.remote.getWrappedObject();
            }
            catch (RemoteException ex) {
                BaseSession.LOG.e(ex, "Unable to call %s on %s.", "getWrappedObject", SessionInterface.class.getSimpleName());
                return null;
            }
        }
        return null;
    }

    public abstract void onDeviceReconnected(final Bundle p0);

    public abstract void onDeviceUpdated(final Bundle p0);

    static {
        // Tags every message from this class's forwarding failures as "Session".
        LOG = new Logger("Session");
    }
}
