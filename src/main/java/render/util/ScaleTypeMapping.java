/*
 * Fills an array indexed by ScaleType ordinal with FIT_XY 1, FIT_CENTER 2 and CENTER_CROP 3, so a
 * switch can branch on these numbers.
 */
package render.util;

import com.tencent.qgame.animplayer.util.ScaleType;

// Maps ScaleType ordinals to switch case numbers.
public abstract class ScaleTypeMapping {
  public static final int[] $SwitchMap$com$tencent$qgame$animplayer$util$ScaleType = new int[ScaleType.values().length];

  static {
    // Any unlisted ScaleType keeps the default 0, which matches no case.
    $SwitchMap$com$tencent$qgame$animplayer$util$ScaleType[ScaleType.FIT_XY.ordinal()] = 1;
    $SwitchMap$com$tencent$qgame$animplayer$util$ScaleType[ScaleType.FIT_CENTER.ordinal()] = 2;
    $SwitchMap$com$tencent$qgame$animplayer$util$ScaleType[ScaleType.CENTER_CROP.ordinal()] = 3;
  }
}
