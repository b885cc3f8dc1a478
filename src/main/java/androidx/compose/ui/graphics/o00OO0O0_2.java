package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/**
 * Factory for creating {@code android.graphics.ColorSpace.Rgb.TransferParameters} instances.
 */
public abstract class o00OO0O0_2 {
  /**
   * Creates a new {@code android.graphics.ColorSpace.Rgb.TransferParameters} with the given values,
   * passed through in the same order.
   *
   * @return a new TransferParameters instance
   */
  public static ColorSpace.Rgb.TransferParameters OooO00o(
      double g, double a, double b, double c, double d, double e, double f) {
    // Values reach the platform constructor by position, first to last, whatever their names here;
    // any NaN makes it throw IllegalArgumentException.
    return new ColorSpace.Rgb.TransferParameters(g, a, b, c, d, e, f);
  }
}
