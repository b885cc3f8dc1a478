package app.net2;

import android.util.Log;

/**
 * Logs the HTTPS client's errors.
 */
public final class ClientStateTracker {

    private ClientStateTracker() {
    }

    public static void logError(String message) {
        Log.e("ClientStateTracker", message);
    }
}
