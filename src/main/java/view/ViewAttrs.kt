package view

import android.content.Context
import android.util.TypedValue

object ViewAttrs {
    /** Float value of a theme attribute; 0 when the theme does not set it. */
    fun getFloatAttr(context: Context, attr: Int): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0f
        return value.float
    }
}
