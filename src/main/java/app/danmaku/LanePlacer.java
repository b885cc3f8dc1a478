/*
 * Decides whether an item may take the scrolling lane (type 1) or the top lane (type 2),
 * remembering the last item accepted in each and marking accepted items occupied; expired items
 * are ignored.
 */
package app.danmaku;

import app.danmaku.item.Callback;

public class LanePlacer
{
  public float speed = 3.0F;
  public Callback scrollLane;
  public Callback topLane;
  public int viewWidth;

  public int viewHeight;

  public int laneCount;

  public int minGap = 60;

  public void place(Callback item) {
    if (item.isExpired()) {
      return;
    }
    item.setSpeed(speed);
    if (item.getType() == 1) {
      int i = 0;
      if (scrollLane != null) {
        // Free space right of the previous item, e.g. width 1000, x 800, item width 150 gives 50,
        // under minGap, so the lane stays taken.
        i = (int)(viewWidth - scrollLane.getX() - scrollLane.getWidth());
      }

      // take the lane once the previous item has left enough room behind it
      if ((scrollLane == null) || (!scrollLane.isMoving()) || (i > minGap)) {
        item.setOccupied(true);
        scrollLane = item;
      }
    } else if (item.getType() == 2) {
      int i = 0;
      if (topLane != null) {
        i = (int)topLane.getX();
      }

      if ((topLane == null) || (!topLane.isMoving()) || (i > minGap)) {
        item.setOccupied(true);
        topLane = item;
      }
    }
  }
}
