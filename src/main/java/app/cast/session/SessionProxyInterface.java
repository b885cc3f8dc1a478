/*
 * Methods the ISessionProxy stub dispatches to: a wrapped-session query, a long elapsed-time
 * query, a boolean setter and five lifecycle calls that each take a Bundle.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IInterface;

import app.dynamic.ObjectWrapper;

public interface SessionProxyInterface extends IInterface{
  void endSession(Bundle bundle);
  ObjectWrapper getWrappedSession();
  long getElapsedTime();
  void resumeSession(Bundle bundle);
  void setSessionFlag(boolean flag);
  void startSession(Bundle bundle);
  void stopSession(Bundle bundle);
  void suspendSession(Bundle bundle);
}
