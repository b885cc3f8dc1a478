/*
 * Sizes a view to fit inside its container while keeping the video's aspect ratio, centers it, and
 * stores the size it applies for getSize.
 */
package render.util;

import android.widget.FrameLayout;

import kotlin.Pair;

public final class FitLayout implements LayoutStrategy {
  public int width = 0;
  public int height = 0;

  @Override
  public Pair getSize() {
    return new Pair(this.width, this.height);
  }

  @Override
  public FrameLayout.LayoutParams layout(int containerW, int containerH, int videoW, int videoH, FrameLayout.LayoutParams current) {
    Pair pair = computeFitSize(containerW, containerH, videoW, videoH);
    int width = ((Number) pair.component1()).intValue();
    int height = ((Number) pair.component2()).intValue();
    // Only when both sides are non-positive are the params returned unchanged and the stored size
    // kept.
    if (width <= 0 && height <= 0) return current;

    this.width = width;
    this.height = height;
    current.width = width;
    current.height = height;
    current.gravity = 17;

    return current;
  }

  public final Pair computeFitSize(int containerW, int containerH, int videoW, int videoH) {
    float ratio = (float) videoW / (float) videoH;

    float containerRatio = (float) containerW / (float) containerH;
    // A wider container keeps its height and shrinks the width; otherwise the width is kept and
    // the height shrinks. Example: container 1000x1000 and video 1920x1080 (ratio about 1.778)
    // give 1 not greater, so the height is (int)(1000/1.778) = 562 and the result is 1000x562.
    if (containerRatio > ratio) {
      containerW = (int) ((float) containerH * ratio);
    } else {
      containerH = (int) ((float) containerW / ratio);
    }
    return new Pair(containerW, containerH);
  }
}
