/*
 * Sets both layout dimensions to -1, which is MATCH_PARENT, so the view fills the container
 * whatever the video ratio; the container size is recorded for getSize.
 */
package render.util;

import android.widget.FrameLayout;

import kotlin.Pair;

public final class StretchLayout implements LayoutStrategy {
  public int width = 0;
  public int height = 0;

  @Override
  public Pair getSize() {
    return new Pair(this.width, this.height);
  }

  @Override
  public FrameLayout.LayoutParams layout(int containerW, int containerH, int videoW, int videoH, FrameLayout.LayoutParams current) {
    current.width = -1;
    current.height = -1;
    this.width = containerW;
    this.height = containerH;
    return current;
  }
}
