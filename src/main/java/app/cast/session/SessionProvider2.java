/*
 * Binder interface for a session provider that creates a session by id and reports its category
 * and recoverability.
 */
package app.cast.session;

import android.os.IInterface;

import app.dynamic.ObjectWrapper;

public interface SessionProvider2 extends IInterface{
  ObjectWrapper createSession(String sessionId);
  String getProviderCategory();
  boolean isSessionRecoverable();
}
