/*
 * One-method clock abstraction, so wall-clock and elapsed time sources can be swapped without
 * changing callers.
 */
package time;

public interface TimeSource {

    long now();
}
