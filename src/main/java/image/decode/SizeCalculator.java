/*
 * Computes scale factors and power-of-two sample sizes from source and destination dimensions.
 * FILL picks the factor that covers the destination, and FIT picks the one that fits inside it.
 */
package image.decode;

import coil.size.Scale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class SizeCalculator {
    public static final SizeCalculator INSTANCE = new SizeCalculator();

    public static final double calculateScaleInt(int i, int i2, int i3, int i4, Scale scale) {
        // Ratios are destination over source. For example, 400x300 into 200x200 gives 0.5 and
        // 0.667, so FILL returns 0.667 and FIT returns 0.5. A zero source side yields Infinity or
        // NaN rather than an exception.
        double d = ((double) i3) / ((double) i);
        double d2 = ((double) i4) / ((double) i2);
        switch (scale) {
            case FILL:
                return Math.max(d, d2);
            case FIT:
                return Math.min(d, d2);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final double calculateScaleDouble(double d, double d2, double d3, double d4, Scale scale) {
        double d5 = d3 / d;
        double d6 = d4 / d2;
        switch (scale) {
            case FILL:
                return Math.max(d5, d6);
            case FIT:
                return Math.min(d5, d6);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int calculateSampleSize(int i, int i2, int i3, int i4, Scale scale) {
        // The first argument is divided by the third and the second by the fourth, using integer
        // division, and each ratio is rounded down to a power of two. For example, 1000x600 to
        // 200x200 gives 5 and 3, which become 4 and 2, so FILL returns 2 and FIT returns 4. A zero
        // destination side throws ArithmeticException, and results below 1 become 1.
        int highestOneBit = Integer.highestOneBit(i / i3);
        int highestOneBit2 = Integer.highestOneBit(i2 / i4);
        switch (scale) {
            case FILL:
                return RangesKt.coerceAtLeast(Math.min(highestOneBit, highestOneBit2), 1);
            case FIT:
                return RangesKt.coerceAtLeast(Math.max(highestOneBit, highestOneBit2), 1);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
