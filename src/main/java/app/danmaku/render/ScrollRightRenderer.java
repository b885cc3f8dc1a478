/*
 * Moves an item right by 1.5 times its speed each step, hiding it once its x reaches view width
 * plus its own width.
 */
package app.danmaku.render;

import app.danmaku.LanePlacer;
import app.danmaku.item.Callback;

public class ScrollRightRenderer extends ItemRenderer
{
  @Override
  public void updatePosition(Callback item, LanePlacer placer)
  {
    if (item.getX() >= placer.viewWidth + item.getWidth()) {
      item.setVisible(false);
    } else {
      float x = item.getX();
      float speed = item.getSpeed();
      item.setX(x + speed * 1.5F);
    }
  }
}
