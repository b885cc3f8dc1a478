/*
 * Writes each message to logcat at warning level under the tag "Logger".
 */
package app.net2;

import android.util.Log;

/**
 * Logs the scheduler's warnings.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.w("Logger", message);
    }
}
