/*
 * Keyboard inset animation callback built on RootViewDeferringInsetsCallback. Its implicit
 * constructor reaches the parent's protected constructor, which selects DISPATCH_MODE_STOP.
 * onPrepare hands off to the parent, so deferral starts before the first frame when the animation
 * covers deferredTypeMask.
 */
package me.ktx.helper.utils.keyboard;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class KeyBoardInsetsCallBack extends RootViewDeferringInsetsCallback{

    /**
     * Type masks are resolved once: one selects the keyboard inset and the other the system-bar
     * inset.
     */
    public static final int imeType = WindowInsetsCompat.Type.ime();
    public static final int systemBarsType = WindowInsetsCompat.Type.systemBars();

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        super.onPrepare(animation);
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets,
                                         List<WindowInsetsAnimationCompat> runningAnimations) {
        // Subtracts the system-bar inset from the IME inset on each side, so the part of the
        // keyboard behind the navigation bar is not counted twice; e.g. IME bottom 900 minus bar
        // bottom 48 gives 852.
        Insets diff = Insets.subtract(insets.getInsets(imeType), insets.getInsets(systemBarsType));
        // Clamps each side at zero, since sides where only a system bar is present go negative,
        // e.g. top 0 - 63 becomes 0.
        diff = Insets.max(diff, Insets.NONE);
        int left = diff.left;
        // always throws NullPointerException
        throw null;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation,
                                WindowInsetsAnimationCompat.BoundsCompat bounds) {
        // These are the bottom edges of the keyboard's fully shown and fully hidden bounds.
        int upperBottom = bounds.getUpperBound().bottom;
        int lowerBottom = bounds.getLowerBound().bottom;
        // always throws NullPointerException
        throw null;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        // always throws NullPointerException
        throw null;
    }
}
