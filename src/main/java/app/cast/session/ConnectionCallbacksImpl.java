/*
 * Relays CastCallback events from a CastSession to that session's device connection. The
 * connection is fetched from the owner on every call, and the call is skipped when it is null.
 * onError and onVolumeChanged both turn the int into a ConnectionResult for
 * notifyConnectionFailed, onStatusChanged calls notifySuspended, and onStop notifies the media
 * channel and then calls sendExtras with null. A RemoteException is logged through CastSession's
 * logger with a callback name and CastSessionInterface, and is not rethrown.
 */
package app.cast.session;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import app.cast.CastCallback;

public final class ConnectionCallbacksImpl
extends CastCallback {
  public final CastSession owner;
  /**
   * connectionArgs is not kept; only the owning session is stored.
   */
  public ConnectionCallbacksImpl(CastSession castSession,ConnectionArgs connectionArgs) {
    this.owner = castSession;
  }
  @Override
  public final void onError(int errorId) {
    if(!(
    CastSession.getDeviceConnection(owner) == null)) {
      try {
        CastSession.getDeviceConnection(owner).
        notifyConnectionFailed(new ConnectionResult(errorId));
      } catch(RemoteException ex) {
        CastSession.getLogger().error(ex,
          "Unable to call %s on %s.", 
          "onConnectionFailed",
          CastSessionInterface.
            class.getSimpleName());
      }
    }
  }
  @Override
  public final void onStatusChanged(int errorId) {
    if(!(
    CastSession.getDeviceConnection(owner) == null)) {
      try {
        CastSession.getDeviceConnection(owner).
        notifySuspended(errorId);
      } catch(RemoteException ex) {
        CastSession.getLogger().error(ex,
          "Unable to call %s on %s.", 
          "onConnectionSuspended",
          CastSessionInterface.
            class.getSimpleName());
      }
    }
  }
  @Override
  public final void onStop() {
    if(!(
    CastSession.getDeviceConnection(owner) == null)) {
      try {
        // The media channel has its own null check, so a missing channel still lets sendExtras
        // run.
        if(!(
        CastSession.getMediaChannel(owner) == null)) {
          CastSession.getMediaChannel(owner).onConnected();
        }
        CastSession.getDeviceConnection(owner).
        sendExtras(null);
      } catch(RemoteException ex) {
        CastSession.getLogger().error(ex,
          "Unable to call %s on %s.", 
          "onConnected",
          CastSessionInterface.
            class.getSimpleName());
      }
    }
  }
  @Override
  public final void onVolumeChanged(int errorId) {
    if(!(
    CastSession.getDeviceConnection(owner) == null)) {
      try {
        // The int becomes a ConnectionResult code exactly as it does in onError.
        CastSession.getDeviceConnection(owner).
        notifyConnectionFailed(new ConnectionResult(errorId));
      } catch(RemoteException ex) {
        CastSession.getLogger().error(ex,
          "Unable to call %s on %s.", 
          "onDisconnected",
          CastSessionInterface.
            class.getSimpleName());
      }
    }
  }
}
