/*
 * Turns an HTML string into styled text in a TextView. The string is converted with HtmlCompat, an
 * HtmlImageGetter and an HtmlPreprocessor used as the tag handler. Image sizes are parsed from the
 * raw HTML first. The HTML is then preprocessed, and the result is stored back in the html field
 * before conversion. The spans are rewired afterwards: each image becomes an ImageLinkSpan that
 * shares one list of image URLs, and each URLSpan becomes a LinkSpan, both reporting to a
 * ClickListener. When no loader is set, images load through Coil, capped at an estimate of the
 * view's width.
 */
package app.html

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import androidx.core.text.HtmlCompat
import app.html.span.ImageLinkSpan
import app.html.span.LinkSpan
import android.text.style.URLSpan
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

/**
 * html is mutable because renderInto replaces it with the preprocessed markup.
 */
class HtmlRenderer(private val context: android.content.Context, private var html: String?) {
    private var imageLoader: ImageLoader? = null
    private var clickListener: ClickListener? = null

    companion object {
        fun create(context: android.content.Context, html: String?): HtmlRenderer {
            return HtmlRenderer(context, html)
        }

        /** create under the name some callers use. */
        fun from(context: android.content.Context, html: String?) = create(context, html)
    }

    fun setClickListener(clickListener: ClickListener?) = apply { this.clickListener = clickListener }

    /**
     * Example: a 1080 px screen, 32 px start and end margins and density 2.0 give 1080 - 64 - 2 =
     * 1014 px. Padding is not subtracted, only margins.
     */
    private fun computeAvailableWidth(view: android.widget.TextView): Int {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val paddingStart = (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        val paddingEnd = (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        return (width - paddingStart - paddingEnd - displayMetrics.density).toInt()
    }

    /** renderInto under the name some callers use. */
    fun into(textView: android.widget.TextView) = renderInto(textView)

    /**
     * A null or empty string clears the view and skips all the image and link setup.
     */
    fun renderInto(textView: android.widget.TextView) {
        val h = html
        if (h.isNullOrEmpty()) {
            textView.text = ""
            return
        }

        val htmlImageGetter = HtmlImageGetter()
        val htmlTagHandler = HtmlPreprocessor()
        val imageUrlList = mutableListOf<String?>()

        htmlImageGetter.setTextView(textView)
        // The fallback loader passes Coil's success result to the callback and measures the width
        // from the target TextView on each call.
        val imageLoader = this.imageLoader ?: object : ImageLoader {
            override fun getMaxWidth(): Int {
                return computeAvailableWidth(textView)
            }

            override fun isForceWrap(): Boolean {
                return false
            }

            override fun loadImage(url: String?, callback: ImageLoader.ImageCallback) {
                val builder = ImageRequest.Builder(context)
                    .data(url)
                    .target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            callback.onDrawableReady(result)
                        }

                        override fun onStart(placeholder: Drawable?) {
                        }

                        override fun onError(error: Drawable?) {
                            callback.onStart()
                        }
                    })
                    .build()
                Coil.imageLoader(context).enqueue(builder)
            }
        }
        htmlImageGetter.setImageLoader(imageLoader)
        if (clickListener == null) {
            // This ensures every span created below has a listener, even if none was set.
            setClickListener(ClickHandler())
        }

        // This must use the unprocessed HTML so the size list matches the img tags in order.
        htmlImageGetter.parseImages(h)
        htmlTagHandler.setTextView(textView)

        html = htmlTagHandler.preprocess(h)

        val sourceString = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT, htmlImageGetter, htmlTagHandler)
        // fromHtml normally returns a SpannableStringBuilder, and the copy covers any other
        // Spanned so spans can be removed and added.
        val stringBuilder = sourceString as? SpannableStringBuilder ?: SpannableStringBuilder(sourceString)

        // 处理图片点击
        val imageSpans = stringBuilder.getSpans(0, stringBuilder.length, ImageSpan::class.java)
        // Every ImageLinkSpan receives the same list and its own index, so once the loop ends each
        // span can see all the URLs.
        for (i in imageSpans.indices) {
            val imageSpanItem = imageSpans[i]
            val imageUrl = imageSpanItem.source
            val start = stringBuilder.getSpanStart(imageSpanItem)
            val end = stringBuilder.getSpanEnd(imageSpanItem)
            imageUrlList.add(imageUrl)
            val imageLinkSpan = ImageLinkSpan(textView.context, imageUrlList, i)
            imageLinkSpan.setListener(clickListener)
            // Any clickable span over the image range, such as a link wrapping the image, is
            // dropped so that only the ImageLinkSpan handles the tap.
            val clickableSpans = stringBuilder.getSpans(start, end, ClickableSpan::class.java)
            if (clickableSpans != null && clickableSpans.isNotEmpty()) {
                for (clickable in clickableSpans) {
                    stringBuilder.removeSpan(clickable)
                }
            }
            stringBuilder.setSpan(imageLinkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 处理URL点击
        val urlSpans = stringBuilder.getSpans(0, stringBuilder.length, URLSpan::class.java)
        for (urlSpanItem in urlSpans) {
            val start = stringBuilder.getSpanStart(urlSpanItem)
            val end = stringBuilder.getSpanEnd(urlSpanItem)
            // The URLSpan is removed before the LinkSpan is added so the two cannot both respond
            // to a tap.
            stringBuilder.removeSpan(urlSpanItem)
            val urlStr = urlSpanItem.url
            val linkSpan = LinkSpan(textView.context, urlStr, textView.linkTextColors.defaultColor)
            linkSpan.setListener(clickListener)
            // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the link becomes part of the
            // link, while text inserted at its start does not.
            stringBuilder.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        textView.text = stringBuilder
    }

    private class ClickHandler : ClickListener {
        override fun onUrlClick(context: android.content.Context?, url: String) {
            if (url.isBlank()) return
        }

        override fun onImageClick(context: android.content.Context?, imageUrlList: List<String?>, position: Int) {
        }
    }
}
