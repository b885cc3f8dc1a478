/*
 * A ConstraintLayout Layer helper that relays enabled and pressed changes to a ViewAlphaHelper
 * built for itself, and two open setters toggle that helper's disabled and press flags.
 */
package me.ktx.helper.widget.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.helper.widget.Layer
import view.ViewAlphaHelper

open class UIAlphaLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Layer(context, attrs, defStyleAttr) {
    /**
     * Lazily created when a setter or state override first needs it.
     */
    private val mAlphaViewHelper by lazy { ViewAlphaHelper(this) }

    /**
     * 设置当控件处于enable=false的状态时，是否改变控件的alpha
     */
    open fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        mAlphaViewHelper.setDimWhenDisabled(changeAlphaWhenDisable)
    }

    /**
     * 设置当控件处于 `press-state` 状态时，是否改变控件的alpha
     */
    open fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        mAlphaViewHelper.setPressEffect(changeAlphaWhenPress)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mAlphaViewHelper.updateAlpha(this, enabled)
    }

    override fun setPressed(pressed: Boolean) {
        // Super runs first so the pressed state is set before the helper gets it.
        super.setPressed(pressed)
        mAlphaViewHelper.applyPressAlpha(this, pressed)
    }
}
