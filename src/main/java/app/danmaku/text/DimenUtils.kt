package app.danmaku.text

import android.content.Context

/** dp and sp to pixels for the barrage layout, rounded to the nearest pixel. */
object DimenUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
