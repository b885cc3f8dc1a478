/*
 * Contract for touch handling and state changes tied to an AnimConfig; the nested adapter's static
 * defaults do nothing, and its onTouch returns false.
 */
package view.touch;

import android.view.MotionEvent;

import anim.AnimConfig;

public interface GestureHandler {
  int checkSource(AnimConfig config);
  void onStateChanged(int state);
  void reset();
  void setState(int state);
  boolean onTouch(MotionEvent event);
  void onDestroy();
  void onRelease();

  abstract class GestureHandlerAdapter {
    public static void onStateChanged(GestureHandler handler, int state) {
    }

    public static boolean onTouch(GestureHandler handler, MotionEvent event) {
      return false;
    }
  }
}
