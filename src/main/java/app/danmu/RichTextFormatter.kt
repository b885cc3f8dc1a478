package app.danmu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.lanvetor.live.app.utils.scrolling.RichMessage

/**
 * Joins the pieces of a rich barrage message into one styled text: each piece's content in its own
 * color ("#RRGGBB" or "#AARRGGBB"; a missing or bad color keeps the view's text color). Pieces that
 * are not "text" (gift or image names) are drawn at [iconSize] pixels so they stand out; [bold]
 * makes the whole line bold.
 */
object RichTextFormatter {
    fun format(context: Context, parts: List<RichMessage>, iconSize: Int, bold: Boolean): CharSequence {
        val builder = SpannableStringBuilder()
        for (part in parts) {
            val content = part.content ?: continue
            val start = builder.length
            builder.append(content)
            val color = part.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            if (color != null) {
                builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (part.type != "text" && iconSize > 0) {
                builder.setSpan(AbsoluteSizeSpan(iconSize), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (bold && builder.isNotEmpty()) {
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
