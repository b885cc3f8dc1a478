package app.danmu

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.lanvetor.live.app.utils.scrolling.RichMessage

/**
 * Joins the parts of a rich scrolling message into one text: each part's content in its colour
 * (a part with no or a bad colour keeps the text colour). [bold] parts use [textSize] px as well.
 */
object RichTextFormatter {
    fun format(context: Context, parts: List<RichMessage>, textSize: Int, bold: Boolean): CharSequence {
        val out = SpannableStringBuilder()
        for (part in parts) {
            val content = part.content ?: continue
            val start = out.length
            out.append(content)
            val color = runCatching { Color.parseColor(part.color) }.getOrNull()
            if (color != null) out.setSpan(ForegroundColorSpan(color), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) out.setSpan(AbsoluteSizeSpan(textSize), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return out
    }
}
