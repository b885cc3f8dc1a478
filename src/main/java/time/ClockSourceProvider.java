/*
 * Injection factory for the wall-clock TimeSource. create() returns the single shared provider
 * held in InstanceHolder. get() returns a new instance from TimeSources.system() each time, after
 * a null check.
 */
package time;

import inject.ProvidesChecks;
import inject.ProvidesFactory;

public final class ClockSourceProvider implements ProvidesFactory {

    public static ClockSourceProvider create() {
        return InstanceHolder.getInstance();
    }

    public static TimeSource provideSystemClock() {
        // ProvidesChecks.checkNotNull receives the result with a message about @Provides methods
        // not returning null.
        return (TimeSource) ProvidesChecks.checkNotNull(TimeSources.system(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeSource get() {
        return provideSystemClock();
    }

    public abstract static class InstanceHolder {

        public static final ClockSourceProvider INSTANCE = new ClockSourceProvider();

        public static ClockSourceProvider getInstance() {
            return INSTANCE;
        }
    }
}
