package app.html

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import app.html.span.NumberedMarginSpan
import org.xml.sax.XMLReader

/**
 * Numbers the items of ordered lists: [preprocess] renames ol/li to tags fromHtml leaves to this
 * handler, which marks each item of an ol with a NumberedMarginSpan measured with the view's paint.
 */
class HtmlPreprocessor : Html.TagHandler {
    private var textView: TextView? = null
    private val lists = ArrayDeque<Int>() // item counter per open list; -1 for an unordered one
    private var itemStart = -1
    private val itemStarts = ArrayDeque<Int>() // start offset per open item

    fun setTextView(textView: TextView?) {
        this.textView = textView
    }

    fun preprocess(html: String): String = html
        .replace(Regex("<(/?)ol(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<$1html_ol>")
        .replace(Regex("<(/?)ul(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<$1html_ul>")
        .replace(Regex("<(/?)li(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<$1html_li>")

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "html_ol" -> if (opening) lists.addLast(0) else lists.removeLastOrNull()
            "html_ul" -> if (opening) lists.addLast(-1) else lists.removeLastOrNull()
            "html_li" -> if (opening) {
                if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
                itemStarts.addLast(output.length)
            } else {
                itemStart = itemStarts.removeLastOrNull() ?: -1
                val n = lists.lastOrNull() ?: -1
                val paint = textView?.paint
                if (n >= 0 && paint != null && itemStart in 0..output.length) {
                    lists[lists.size - 1] = n + 1
                    output.setSpan(NumberedMarginSpan(paint, n + 1), itemStart, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (n < 0 && itemStart in 0..output.length) {
                    output.insert(itemStart, "• ")
                }
                output.append('\n')
            }
        }
    }
}
