/*
 * Clickable text span for one image among several. On click it hands the context, the whole URL
 * list and its own index to the listener. It does nothing until setListener supplies one. It draws
 * in the paint's link color without an underline.
 */
package app.html.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.html.ClickListener

class ImageLinkSpan(private val context: Context, private val imageUrls: List<String?>, private val index: Int) : ClickableSpan() {

    private var listener: ClickListener? = null

    override fun onClick(widget: View) {
        listener?.onImageClick(context, imageUrls, index)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor // 修改字体颜色
        ds.isUnderlineText = false // 去掉下划线
    }

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }
}
