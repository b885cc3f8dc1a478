package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/**
 * Factory for creating {@code android.graphics.ColorSpace.Rgb} instances.
 */
public abstract class o00OO_2 {
  /**
   * Creates a new {@code android.graphics.ColorSpace.Rgb} with the given parameters.
   *
   * @return a new ColorSpace.Rgb instance
   */
  public static ColorSpace.Rgb OooO00o(
      String name,
      float[] toXYZ,
      float[] whitePoint,
      java.util.function.DoubleUnaryOperator oetf,
      java.util.function.DoubleUnaryOperator eotf,
      float min,
      float max) {
    // The platform reads the second array as primaries, 6 or 9 floats, the white point as 2 or 3,
    // and requires min below max.
    return new ColorSpace.Rgb(name, toXYZ, whitePoint, oetf, eotf, min, max);
  }
}
