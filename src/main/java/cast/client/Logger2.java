/*
 * Extra method names over the served Cast Logger: each method forwards its message, arguments and
 * any throwable to one base call (d, i, w or e), so debug and log both reach d.
 */
package cast.client;

import com.google.android.gms.cast.internal.Logger;

/**
 * The copy's name for the served Cast logger; its callers use these member names.
 */
public class Logger2 extends Logger {
    public Logger2(String tag) {
        super(tag);
    }

    public Logger2(String tag, String prefix) {
        super(tag, prefix);
    }

    public void debug(String message, Object... args) {
        d(message, args);
    }

    public void log(String message, Object... args) {
        d(message, args);
    }

    public void info(String message, Object... args) {
        i(message, args);
    }

    public void warn(String message, Object... args) {
        w(message, args);
    }

    public void error(String message, Object... args) {
        e(message, args);
    }

    public void error(Throwable t, String message, Object... args) {
        e(t, message, args);
    }

    /**
     * Same as the throwable overload of error.
     */
    public void logError(Throwable t, String message, Object... args) {
        e(t, message, args);
    }
}
