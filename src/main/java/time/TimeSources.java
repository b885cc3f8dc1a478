/*
 * Static factories that return a new TimeSource on each call, either wall-clock or elapsed.
 */
package time;

public abstract class TimeSources {

    public static TimeSource system() {
        return new SystemTimeSource();
    }

    public static TimeSource elapsed() {
        return new ElapsedTimeSource();
    }
}
