/*
 * Sizes a view to cover its container while keeping the video's aspect ratio, so one side may
 * exceed the container. The view is centered, and the size it applies is stored for getSize.
 */
package render.util;

import android.widget.FrameLayout;

import kotlin.Pair;

public final class FillLayout implements LayoutStrategy {
  public int width = 0;
  public int height = 0;

  @Override
  public Pair getSize() {
    return new Pair(this.width, this.height);
  }

  @Override
  public FrameLayout.LayoutParams layout(int containerW, int containerH, int videoW, int videoH, FrameLayout.LayoutParams current) {
    Pair pair = computeFillSize(containerW, containerH, videoW, videoH);
    int width = ((Number) pair.component1()).intValue();
    int height = ((Number) pair.component2()).intValue();
    // Only when both sides are non-positive are the params returned unchanged and the stored size
    // kept.
    if (width <= 0 && height <= 0) return current;

    this.width = width;
    this.height = height;
    current.width = width;
    current.height = height;
    // 17 equals Gravity.CENTER, which centers the view in its container.
    current.gravity = 17;

    return current;
  }

  public final Pair computeFillSize(int containerW, int containerH, int videoW, int videoH) {
    float ratio = (float) videoW / (float) videoH;

    float containerRatio = (float) containerW / (float) containerH;
    // A wider container keeps its width and grows the height; otherwise the height is kept and the
    // width grows. Example: container 1000x1000 and video 2:1 give 1 < 2, so the width becomes
    // 2000 and the result is 2000x1000.
    if (containerRatio > ratio) {
      containerH = (int) ((float) containerW / ratio);
    } else {
      containerW = (int) ((float) containerH * ratio);
    }
    return new Pair(containerW, containerH);
  }
}
