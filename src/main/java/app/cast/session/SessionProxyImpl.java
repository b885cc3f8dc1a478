/*
 * Backs the ISessionProxy stub with a BaseSession, relaying each call to one session method with
 * the same argument. Some pairings differ from the names: endSession calls onDeviceUpdated,
 * stopSession calls onSessionCreated, suspendSession calls onDeviceReconnected, setSessionFlag
 * calls disconnect, and getElapsedTime returns getStreamPosition.
 */
package app.cast.session;

import android.os.Bundle;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrappers;

public final class SessionProxyImpl extends SessionProxyStub {
  public final BaseSession session;
  public SessionProxyImpl(BaseSession session, SessionMarker sessionMarker) {
    this.session = session;
  }
  @Override
  public final void endSession(Bundle bundle) {
    session.onDeviceUpdated(bundle);
  }
  @Override
  public final ObjectWrapper getWrappedSession() {
    return ObjectWrappers.wrap(session);
  }
  @Override
  public final long getElapsedTime() {
    return session.getStreamPosition();
  }
  @Override
  public final void resumeSession(Bundle bundle) {
    session.onSessionResumed(bundle);
  }
  @Override
  public final void setSessionFlag(boolean flag) {
    session.disconnect(flag);
  }
  @Override
  public final void startSession(Bundle bundle) {
    session.onSessionStarted(bundle);
  }
  @Override
  public final void stopSession(Bundle bundle) {
    session.onSessionCreated(bundle);
  }
  @Override
  public final void suspendSession(Bundle bundle) {
    session.onDeviceReconnected(bundle);
  }
}
