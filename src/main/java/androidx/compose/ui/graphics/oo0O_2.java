package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

/**
 * Factory for creating {@code android.graphics.ColorSpace.Rgb} with TransferParameters.
 */
public abstract class oo0O_2 {
  /**
   * Creates a new {@code android.graphics.ColorSpace.Rgb} with the given parameters and transfer parameters.
   *
   * @param name           the color space name
   * @param whitePoint     the white point
   * @param transferParams the transfer function parameters
   * @return a new ColorSpace.Rgb instance with the given transfer parameters
   */
  public static ColorSpace.Rgb OooO00o(
      String name,
      float[] toXYZ,
      float[] whitePoint,
      ColorSpace.Rgb.TransferParameters transferParams) {
    // The second array is read as primaries, 6 or 9 floats; the transfer parameters define both
    // transfer curves, and the valid range is fixed at 0 to 1.
    return new ColorSpace.Rgb(name, toXYZ, whitePoint, transferParams);
  }
}
