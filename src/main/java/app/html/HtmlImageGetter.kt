/*
 * Renders the images of an HTML string for a TextView. The renderer calls parseImages on the raw
 * HTML, and Html then calls getDrawable once for each image. Each call returns an empty
 * LevelListDrawable at once and starts an asynchronous load through the ImageLoader. When the
 * image arrives, addLevelDrawable sizes it from the parsed tag sizes or its own size, clamps it to
 * the loader's maximum width and redraws the TextView. setTextView must come before any image
 * finishes loading, because the dp conversion dereferences the TextView with !!.
 */
package app.html

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.Looper
import android.text.Html
import android.widget.TextView
import java.util.regex.Pattern

class HtmlImageGetter : Html.ImageGetter {
    private var textView: TextView? = null
    private var imageLoader: ImageLoader? = null
    /**
     * Holds one entry per img tag, in the order parseImages found them, and is read by the level
     * index.
     */
    private val imageSizes = mutableListOf<ImageSize>()
    /**
     * Counts getDrawable calls and is never reset, so a second render through the same instance
     * would read sizes past the first document's entries.
     */
    private var nextLevel = 0

    /**
     * Example: width="120" height="80" gives ImageSize(120, 80), while width="auto" or a missing
     * height gives -1, which makes the entry invalid.
     */
    fun parseImages(html: String?) {
        val matcher = IMG_TAG_PATTERN.matcher(html)
        while (matcher.find()) {
            val imgContent = matcher.group(2).trim { it <= ' ' }
            var width = -1
            var height = -1
            
            val widthMatcher = WIDTH_PATTERN.matcher(imgContent)
            if (widthMatcher.find()) {
                width = parseIntOrNegative(widthMatcher.group(2).trim { it <= ' ' })
            }
            
            val heightMatcher = HEIGHT_PATTERN.matcher(imgContent)
            if (heightMatcher.find()) {
                height = parseIntOrNegative(heightMatcher.group(2).trim { it <= ' ' })
            }
            
            imageSizes.add(ImageSize(width, height))
        }
    }

    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    fun setTextView(textView: TextView?) {
        this.textView = textView
    }

    /**
     * The returned drawable has no levels and zero bounds until the callback fills it, so the
     * image takes no space at first.
     */
    override fun getDrawable(source: String): Drawable {
        // 先返回占位Drawable，后续异步加载完成后更新
        var levelDrawable = LevelListDrawable()
        val level = nextLevel++
        imageLoader?.loadImage(source, object : ImageLoader.ImageCallback {
            override fun onStart() {}
            override fun onDrawableReady(drawable: Drawable?) {
                // level is taken when getDrawable is called, so the imageSizes index follows the
                // order of the img tags in the document.
                levelDrawable = addLevelDrawable(levelDrawable, drawable, level, true)
                // The loader may call back on a worker thread, and views must be changed on the
                // main thread.
                runOnMainThread { refreshText() }
            }
        })
        return levelDrawable
    }

    private fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else textView?.post(runnable)
    }

    /**
     * Setting the text to itself makes the TextView lay out its spans again, so the new drawable
     * bounds take effect.
     */
    private fun refreshText() {
        // 触发更新显示
        textView?.text = textView?.text
    }

    private fun addLevelDrawable(
        drawable: LevelListDrawable,
        resource: Drawable?,
        level: Int,
        useImageSize: Boolean
    ): LevelListDrawable {
        // A missing image keeps zero bounds, so it stays invisible.
        if (resource == null) {
            drawable.setBounds(0, 0, 0, 0)
            return drawable
        }
        // Level 1 is used because a LevelListDrawable starts at level 0, so setting level 1 later
        // selects this image.
        drawable.addLevel(1, 1, resource)
        
        val maxWidth = imageLoader?.getMaxWidth() ?: 0
        val forceWrap = imageLoader?.isForceWrap() ?: false
        var width = resource.intrinsicWidth
        var height = resource.intrinsicHeight
        
        if (useImageSize) {
            val imageSize = if (imageSizes.size > level) imageSizes[level] else null
            // Sizes from the tag are treated as dp and replace the intrinsic pixel size only when
            // both values parsed.
            if (imageSize != null && imageSize.isValid()) {
                width = dpToPx(imageSize.width.toFloat())
                height = dpToPx(imageSize.height.toFloat())
            }
        }
        
        // 超出最大宽度或要求铺满时，按最大宽度等比缩放
        if (width > 0 && height > 0 && maxWidth > 0 && (width > maxWidth || forceWrap)) {
            // Example: 800x600 with a maximum of 400 gives height 600/800*400 = 300 and width 400,
            // which keeps the aspect ratio.
            height = (height.toFloat() / width * maxWidth).toInt()
            width = maxWidth
        }
        
        drawable.setBounds(0, 0, width, height)
        drawable.level = 1
        return drawable
    }

    private fun dpToPx(dp: Float): Int {
        // Example: 100 dp at density 2.0 gives 200.5, which truncates to 200 px, so the +0.5
        // rounds to the nearest pixel.
        return (dp * textView!!.resources.displayMetrics.density + 0.5f).toInt()
    }

    private class ImageSize(
        val width: Int,
        val height: Int
    ) {
        /**
         * -1 marks a dimension that is missing or not an integer.
         */
        fun isValid(): Boolean = width >= 0 && height >= 0
    }

    companion object {
        /**
         * Group 2 captures everything between the tag name and the closing '>', and parseImages
         * searches it for size attributes.
         */
        private val IMG_TAG_PATTERN = Pattern.compile("<(img|IMG)\\s+([^>]*)>")
        /**
         * Group 2 is the value with or without quotes, and \w+ stops at the first non-word
         * character, so "50%" yields 50.
         */
        private val WIDTH_PATTERN = Pattern.compile("(width|WIDTH)\\s*=\\s*\"?(\\w+)\"?")
        private val HEIGHT_PATTERN = Pattern.compile("(height|HEIGHT)\\s*=\\s*\"?(\\w+)\"?")

        private fun parseIntOrNegative(s: String): Int {
            return try {
                s.toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }
    }
}
