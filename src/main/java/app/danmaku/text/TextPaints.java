/*
 * Lazily creates one shared TextPaint with flags 3 and stroke width 3.5, returning that instance
 * on every call.
 */
package app.danmaku.text;

import android.text.TextPaint;

public abstract class TextPaints
{
  public static TextPaint paint;

  public static TextPaint getPaint()
  {
    if (paint == null) {
      paint = new TextPaint();
      paint.setFlags(3);
      paint.setStrokeWidth(3.5F);
    }
    return paint;
  }
}
