/*
 * Empty abstract type; SeekBarAccessibilityDelegate takes one as a constructor argument without
 * keeping it.
 */
package app.cast.widget;

public abstract class SeekBarListenerBase {
}
