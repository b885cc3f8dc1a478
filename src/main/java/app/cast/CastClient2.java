/*
 * Cast client contract. Connecting, disconnecting, sending messages and setting per-namespace
 * session callbacks return Task objects, while connection and mute state are read synchronously.
 */
package app.cast;

import com.google.android.gms.tasks.Task;

public interface CastClient2 extends com.google.android.gms.common.api.OooO_2 {
  Task removeSessionCallback(String namespace);

  boolean isMuted();

  Task connect();

  Task setSessionCallback(String namespace, CastApi.DeviceSessionCallback deviceSessionCallback);

  Task disconnect();

  Task sendMessage(String namespace, String message);

  void addCallback(CastCallback castCallback);

  boolean isConnected();
}
