/*
 * Builds an ApiRegistry from a listener, a looper and a listener type name. Each of the three is
 * first passed to LogUtils2.checkNotNull with its own message, before construction.
 */
package api.client;

import android.os.Looper;

import app.gms.client.LogUtils2;

public abstract class ListenerHolders {
   public static ApiRegistry create(Object listener, Looper looper, String listenerName) {
      LogUtils2.checkNotNull(listener, "Listener must not be null");
      LogUtils2.checkNotNull(looper, "Looper must not be null");
      LogUtils2.checkNotNull(listenerName, "Listener type must not be null");
      return new ApiRegistry(looper, listener, listenerName);
   }
}
