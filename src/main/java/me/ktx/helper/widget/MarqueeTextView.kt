/*
 * Makes a single-line TextView scroll overlong text as a marquee, set after inflation, and reports
 * focus always so the marquee runs without real focus.
 */
package me.ktx.helper.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
    }

    /**
     * 解决跑马灯失效，必须获取焦点
     */
    override fun isFocused(): Boolean {
        return true
    }
}
