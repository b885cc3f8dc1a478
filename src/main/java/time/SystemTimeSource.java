/*
 * TimeSource giving wall-clock milliseconds since the Unix epoch, which can jump when the clock is
 * set.
 */
package time;

public class SystemTimeSource implements TimeSource {

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
