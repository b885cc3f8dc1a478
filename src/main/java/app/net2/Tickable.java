/*
 * Callback that SchedulerTicker.execute calls with its stored argument when no Runnable is set.
 */
package app.net2;

public interface Tickable {
    void onResult(Object obj);
}
