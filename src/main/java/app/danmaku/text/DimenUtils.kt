package app.danmaku.text

import android.content.Context

/** dp and sp to pixels, rounded to the nearest pixel. */
object DimenUtils {
    fun dip2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @Suppress("DEPRECATION")
    fun sp2px(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
