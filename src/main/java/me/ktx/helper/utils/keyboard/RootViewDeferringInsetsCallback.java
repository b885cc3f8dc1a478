/*
 * Holds back padding for chosen inset types while an inset animation runs, then applies it when
 * the animation ends. onApplyWindowInsets records the view and insets and, if applyInsets is set,
 * pads the view. onPrepare sets deferring when the animation touches deferredTypeMask. onEnd
 * clears the flag and re-dispatches the stored insets, so the full padding lands at the end. onEnd
 * can only re-dispatch after onApplyWindowInsets has stored a view and insets, so this object must
 * serve as both listener and animation callback.
 */
package me.ktx.helper.utils.keyboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class RootViewDeferringInsetsCallback extends WindowInsetsAnimationCompat.Callback
        implements OnApplyWindowInsetsListener {
    /**
     * These inset types are always turned into padding.
     */
    public int typeMask;

    /**
     * When false, insets are only recorded and the view's padding is never touched.
     */
    public boolean applyInsets;

    public boolean deferring;
    public WindowInsetsCompat insets;
    public View view;

    /**
     * Padding for these types is withheld while an animation that includes them runs.
     */
    public int deferredTypeMask;

    protected RootViewDeferringInsetsCallback() {
        // DISPATCH_MODE_STOP keeps animation callbacks from going on to child views of the view
        // this is set on.
        super(DISPATCH_MODE_STOP);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        this.view = view;
        this.insets = insets;
        if (applyInsets) {
            // While deferring, padding uses only typeMask; otherwise it also includes
            // deferredTypeMask.
            int mask = deferring ? typeMask : deferredTypeMask | typeMask;
            Insets i = insets.getInsets(mask);
            view.setPadding(i.left, i.top, i.right, i.bottom);
        }

        // Returning CONSUMED stops the insets at this view, so children don't also pad for them.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Only an animation that includes a deferred type ends deferral; e.g. with
        // deferredTypeMask = ime, a system-bar animation ending leaves deferring true.
        if (deferring && (animation.getTypeMask() & deferredTypeMask) != 0) {
            deferring = false;
            // Apply the insets that were deferred during the animation
            if (insets != null && view != null) {
                ViewCompat.dispatchApplyWindowInsets(view, insets);
            }
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // Set before the animation's first frame, so insets delivered during it use only
        // typeMask.
        if ((animation.getTypeMask() & deferredTypeMask) != 0) {
            deferring = true;
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat windowInsetsCompat,
            @NonNull List<WindowInsetsAnimationCompat> list) {
        // Insets pass through unchanged, so padding is not updated per frame here.
        return windowInsetsCompat;
    }
}
