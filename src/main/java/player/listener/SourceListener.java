/*
 * Callbacks for a source's start, stop, error, completion and index change, plus an accept check
 * on an AnimConfig.
 */
package player.listener;

import anim.AnimConfig;

public interface SourceListener {
  void onStart();
  void onStop();
  void onError(int code, String msg);
  void onComplete();

  boolean accept(AnimConfig config);

  void onSourceChanged(int currentIndex, AnimConfig config);

  abstract class SourceListenerAdapter {
    /**
     * Returns true for any listener and config.
     */
    public static boolean shouldAccept(SourceListener listener, AnimConfig config) {
      return true;
    }
  }
}
