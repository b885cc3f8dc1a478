package app.html

import android.graphics.drawable.Drawable

/** Loads the images of rendered html for HtmlImageGetter, and says how wide they may be. */
interface ImageLoader {
    fun getMaxWidth(): Int

    /** True: every image is scaled to the max width, not only the wider ones. */
    fun isForceWrap(): Boolean

    fun loadImage(url: String?, callback: ImageCallback)

    interface ImageCallback {
        fun onStart()
        fun onDrawableReady(drawable: Drawable?)
    }
}
