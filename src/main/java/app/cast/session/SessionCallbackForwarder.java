/*
 * Fans out CastListener events to every listener registered on the owning CastSession. Each method
 * copies the listener collection into a new HashSet before iterating. Listeners added or removed
 * during a callback therefore do not change the current loop, and delivery follows the HashSet's
 * iteration order rather than registration order. Only notifyStopped does extra work, and it does
 * that work before any listener is called.
 */
package app.cast.session;

import com.google.android.gms.cast.ApplicationMetadata;

import app.cast.CastApi;

import java.util.HashSet;
import java.util.Iterator;

public final class SessionCallbackForwarder
extends CastApi.CastListener {
  public final CastSession owner;
  public SessionCallbackForwarder(CastSession castSession,ForwarderArgs forwarderArgs) {
    this.owner = castSession;
  }
  @Override
  public final void notifyApplicationMetadata(ApplicationMetadata metadata) {
    Iterator it = new HashSet(CastSession.getListeners(owner)).iterator();
    while(it.hasNext()) {
      ((CastApi.CastListener) it.next()).
      notifyApplicationMetadata(metadata);
    }
  }
  @Override
  public final void notifyConnectionRestored() {
    Iterator it = new HashSet(CastSession.getListeners(owner)).iterator();
    while(it.hasNext()) {
      ((CastApi.CastListener) it.next()).
      notifyConnectionRestored();
    }
  }
  @Override
  public final void notifyResumeFailed(int reason) {
    Iterator it = new HashSet(CastSession.getListeners(owner)).iterator();
    while(it.hasNext()) {
      ((CastApi.CastListener) it.next()).
      notifyResumeFailed(reason);
    }
  }
  @Override
  public final void notifyStarted() {
    Iterator it = new HashSet(CastSession.getListeners(owner)).iterator();
    while(it.hasNext()) {
      ((CastApi.CastListener) it.next()).
      notifyStarted();
    }
  }
  @Override
  public final void notifyStopped(int reason) {
    // The session is ended and the owner notified first, so listeners run only after endSession
    // and notifyEnded have returned.
    CastSession.endSession(owner, reason);
    this.owner.notifyEnded(reason);
    Iterator it = new HashSet(CastSession.getListeners(owner)).iterator();
    while(it.hasNext()) {
      ((CastApi.CastListener) it.next()).
      notifyStopped(reason);
    }
  }
  @Override
  public final void notifySuspended(int reason) {
    Iterator it = new HashSet(CastSession.getListeners(owner)).iterator();
    while(it.hasNext()) {
      ((CastApi.CastListener) it.next()).
      notifySuspended(reason);
    }
  }
}
