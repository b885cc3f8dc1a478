/*
 * Moves an item left by its speed each step, hiding it once it would be fully past the left edge.
 */
package app.danmaku.render;

import app.danmaku.LanePlacer;
import app.danmaku.item.Callback;

public class ScrollLeftRenderer extends ItemRenderer
{
  @Override
  public void updatePosition(Callback item, LanePlacer placer)
  {
    if (item.getX() - item.getSpeed() <= -item.getWidth())
      item.setVisible(false);
    else
      item.setX(item.getX() - item.getSpeed());
  }
}
