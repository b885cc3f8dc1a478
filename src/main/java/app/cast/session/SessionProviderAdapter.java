/*
 * Exposes a SessionCreator through the SessionProviderStub binder interface. createSession returns
 * the new session's wrapped object, or null when the creator returns none. The category comes from
 * getSessionId and recoverability from isAvailable.
 */
package app.cast.session;

import app.dynamic.ObjectWrapper;

public final class SessionProviderAdapter 
extends SessionProviderStub {
  public final SessionCreator provider;
  public SessionProviderAdapter(SessionCreator sessionCreator,ProviderMarker providerMarker) {
    this.provider = sessionCreator;
  }
  @Override
  public final ObjectWrapper createSession(String id) {
    BaseSession session = provider.createSession(id);
    if(null == session) return null;
    return session.getWrappedObject();
  }
  @Override
  public final String getProviderCategory() {
    return provider.getSessionId();
  }
  @Override
  public final boolean isSessionRecoverable() {
    return provider.isAvailable();
  }
}
