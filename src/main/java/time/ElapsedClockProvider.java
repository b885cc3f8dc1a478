/*
 * Injection factory for the elapsed-time TimeSource. create() returns the single shared provider
 * held in InstanceHolder. get() returns a new instance from TimeSources.elapsed() each time, after
 * a null check.
 */
package time;

import inject.ProvidesChecks;
import inject.ProvidesFactory;

public final class ElapsedClockProvider implements ProvidesFactory {

    public static ElapsedClockProvider create() {
        return InstanceHolder.getInstance();
    }

    public static TimeSource provideElapsedClock() {
        // ProvidesChecks.checkNotNull receives the result with a message about @Provides methods
        // not returning null.
        return (TimeSource) ProvidesChecks.checkNotNull(TimeSources.elapsed(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeSource get() {
        return provideElapsedClock();
    }

    public abstract static class InstanceHolder {

        public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();

        public static ElapsedClockProvider getInstance() {
            return INSTANCE;
        }
    }
}
