/*
 * Callbacks for a connection that is established with a hint Bundle, or suspended with a cause
 * code.
 */
package api.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
   void onConnected(Bundle connectionHint);

   void onConnectionSuspended(int cause);
}
