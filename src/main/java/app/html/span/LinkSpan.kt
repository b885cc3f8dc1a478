/*
 * Clickable, underlined text span in a fixed color. On click it passes its URL to the listener. A
 * click does nothing until setListener is called.
 */
package app.html.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.html.ClickListener

class LinkSpan(private val context: Context, private val url: String, private val linkColor: Int) : ClickableSpan() {

    private var listener: ClickListener? = null

    override fun onClick(widget: View) {
        listener?.onUrlClick(context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor // 修改字体颜色
        ds.isUnderlineText = true // 下划线
    }

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }
}
