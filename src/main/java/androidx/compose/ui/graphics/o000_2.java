package androidx.compose.ui.graphics;

/**
 * Static factory for creating {@code android.graphics.BlendModeColorFilter} instances.
 */
public abstract class o000_2 {
  /**
   * Creates a new {@code android.graphics.BlendModeColorFilter} with the given color and blend mode.
   *
   * @param color     the color to blend
   * @param blendMode the platform BlendMode constant
   * @return a new {@code android.graphics.BlendModeColorFilter} instance
   */
  public static android.graphics.BlendModeColorFilter OooO00o(int color, android.graphics.BlendMode blendMode) {
    // Needs API level 29 or later; color is a packed ARGB int, and every call allocates a new
    // filter.
    return new android.graphics.BlendModeColorFilter(color, blendMode);
  }
}
