/*
 * Adapts a typed SessionListener to the wrapper-based SessionListenerBase callbacks. Every
 * callback unwraps the ObjectWrapper to a BaseSession. It forwards only when that session is an
 * instance of sessionClass, casting through sessionClass and passing the remaining arguments
 * unchanged. Sessions of other classes are dropped silently, and a null listener turns every
 * callback into a no-op.
 */
package app.cast.session;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrappers;

public final class SessionListenerAdapter extends SessionListenerBase {
  public final SessionListener listener;
  /**
   * This is both the filter and the cast target, checked with isInstance, so subclasses also pass;
   * for example, when sessionClass is BaseSession every session is delivered.
   */
  public final Class sessionClass;
  public SessionListenerAdapter(SessionListener sessionListener,Class cls) {
    this.listener = sessionListener;
    this.sessionClass = cls;
  }
  @Override
  public final ObjectWrapper getWrapper() {
    // This wraps the user's listener, not this adapter.
    return ObjectWrappers.wrap(listener);
  }
  @Override
  public final void onSessionEnded(ObjectWrapper sessionWrapper,int reason) {
    // The cast to BaseSession happens before the type check, so a wrapper holding some other type
    // throws ClassCastException instead of being filtered. If unwrap yields null, the cast
    // succeeds, isInstance returns false and the event is skipped.
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        // sessionClass.cast cannot fail here because isInstance has just passed for the same
        // object.
        listener.onSessionEnded(
        (BaseSession) sessionClass.cast(session),reason);
      }
    }
  }
  @Override
  public final void onSessionEnding(ObjectWrapper sessionWrapper) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionEnding(
        (BaseSession) sessionClass.cast(session));
      }
    }
  }
  @Override
  public final void onSessionResumeFailed(ObjectWrapper sessionWrapper, int reason) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionResumeFailed(
        (BaseSession) sessionClass.cast(session),reason);
      }
    }
  }
  @Override
  public final void onSessionResumed(ObjectWrapper sessionWrapper, boolean flag) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionResumed(
        (BaseSession) sessionClass.cast(session),flag);
      }
    }
  }
  @Override
  public final void onSessionResuming(ObjectWrapper sessionWrapper, String s) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionResuming(
        (BaseSession) sessionClass.cast(session),s);
      }
    }
  }
  @Override
  public final void onSessionStartFailed(ObjectWrapper sessionWrapper,int reason) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionStartFailed(
        (BaseSession) sessionClass.cast(session),reason);
      }
    }
  }
  @Override
  public final void onSessionStarted(ObjectWrapper sessionWrapper,String s) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionStarted(
        (BaseSession) sessionClass.cast(session),s);
      }
    }
  }
  @Override
  public final void onSessionStarting(ObjectWrapper sessionWrapper) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionStarting(
        (BaseSession) sessionClass.cast(session));
      }
    }
  }
  @Override
  public final void onSessionSuspended(ObjectWrapper sessionWrapper,int reason) {
    BaseSession session = (BaseSession) 
    ObjectWrappers.unwrap(sessionWrapper);
    if(sessionClass.isInstance(session)) {
      SessionListener listener = this.listener;
      if(listener != null) {
        listener.onSessionSuspended(
        (BaseSession) sessionClass.cast(session),reason);
      }
    }
  }
}
