package app.net2;

import java.util.Date;
import java.util.Random;

public abstract class RequestIdGenerator {

    public static Random random;

    // Returns a value between min and max, both inclusive
    public static int nextInt(int min, int max) {
        // For nextInt(1000, 9999), range is 8999 and random.nextInt(9000) yields 0..8999, giving
        // 1000..9999. A max below min makes the bound non-positive, and Random throws
        // IllegalArgumentException.
        int range = max - min;
        if (random == null) {
            random = new Random();
        }
        return min + random.nextInt(range + 1);
    }

    /**
     * Milliseconds 1234567890123 with 4821 give "12345678901234821".
     */
    public static synchronized String createRequestId() {
        // current time in milliseconds followed by a four-digit random number
        return new StringBuffer().append(new Date().getTime()).append(nextInt(1000, 9999)).toString();
    }

    /**
     * The suffix is not zero-padded and nanoTime may be negative, so the length varies and a minus
     * sign can appear.
     */
    public static synchronized String createPreciseRequestId() {
        // as createRequestId, followed by System.nanoTime() % 10000000
        return new StringBuffer().append(new Date().getTime()).append(nextInt(1000, 9999)).append(System.nanoTime() % 10000000L).toString();
    }

}
