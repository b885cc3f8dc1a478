/*
 * Binder interface exposing a session wrapper and connected and disconnected notifications.
 */
package app.cast.session;

import android.os.IInterface;

import app.dynamic.ObjectWrapper;

public interface ConnectionCallbacks extends IInterface {
  ObjectWrapper getSessionWrapper();
  void notifyConnected();
  void notifyDisconnected();
}
