/*
 * Returns the current wall-clock time in milliseconds since the epoch.
 */
package app.net2;

public abstract class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
