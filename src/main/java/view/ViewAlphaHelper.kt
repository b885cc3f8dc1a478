/*
 * Sets a view's alpha for pressed, disabled and normal states. The view is held by a weak
 * reference, and every call returns early once it has been collected. Theme attributes override
 * the constructor's alphas when they are nonzero. The current view may differ from the target, and
 * updateAlpha copies the enabled state onto the target.
 */
package view

import android.view.View
import java.lang.ref.WeakReference
import me.ktx.helper.R

class ViewAlphaHelper(target: View, private var pressAlpha: Float = 0.5f, private var disabledAlpha: Float = 0.5f) {
    private var targetRef: WeakReference<View> = WeakReference(target)
    private val normalAlpha: Float = 1f
    private var pressEffect = true
    private var dimWhenDisabled = true

    init {
        val ap = ViewAttrs.getFloatAttr(target.context, R.attr.ui_alpha_pressed)
        // A zero from the theme counts as unset, so an alpha of exactly 0 cannot come from the
        // theme.
        if (ap != 0.0f) pressAlpha = ap

        val ad = ViewAttrs.getFloatAttr(target.context, R.attr.ui_alpha_disabled)
        if (ad != 0.0f) disabledAlpha = ad
    }

    fun updateAlpha(current: View, enabled: Boolean) {
        val target = targetRef.get() ?: return

        val alpha: Float = if (dimWhenDisabled) {
            if (enabled) normalAlpha else disabledAlpha
        } else {
            normalAlpha
        }

        // The enabled state is copied only when current differs from target, so the view that
        // reported the change is not set again.
        if (current !== target) {
            if (target.isEnabled != enabled) {
                target.isEnabled = enabled
            }
        }

        target.alpha = alpha
    }

    fun applyPressAlpha(current: View, pressed: Boolean) {
        val target = targetRef.get() ?: return

        // If the view is disabled and dimming is off, the alpha is left as it was.
        if (current.isEnabled) {
            target.alpha = if (pressEffect && pressed && current.isClickable) {
                pressAlpha
            } else {
                normalAlpha
            }
        } else if (dimWhenDisabled) {
            target.alpha = disabledAlpha
        }
    }

    fun setDimWhenDisabled(enable: Boolean) {
        dimWhenDisabled = enable
        // Reapplies at once with the target as current, so only its alpha changes.
        targetRef.get()?.let { target ->
            updateAlpha(target, target.isEnabled)
        }
    }

    fun setPressEffect(enable: Boolean) {
        pressEffect = enable
    }
}
