/*
 * Declares one argument-free callback, onTick2, that implementers supply.
 */
package core.tick;

public interface FrameTicker {
  void onTick2();
}
