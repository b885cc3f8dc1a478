/*
 * Common contract for sizing a view from container and video dimensions, with getSize reporting
 * the size last applied.
 */
package render.util;

import android.widget.FrameLayout;

import kotlin.Pair;

public interface LayoutStrategy {
  Pair getSize();

  FrameLayout.LayoutParams layout(
          int containerW,
          int containerH,
          int videoW,
          int videoH,
          FrameLayout.LayoutParams current
  );
}
