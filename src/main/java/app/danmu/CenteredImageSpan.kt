/*
 * Draws a bitmap inside text as an image span that sits vertically centred in its line, scaled to
 * a size-by-size square when size is positive. The constructor fixes the drawable's bounds once,
 * and getDrawable hands back that same drawable, so getSize and draw both work from one set of
 * bounds. getSize reports the width and reshapes the line's font metrics to make room for the
 * image, while draw shifts the canvas so the image sits in the middle of the line.
 */
package app.danmu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义 ImageSpan，使图片在所在行的垂直中心对齐
 */
class CenteredImageSpan(
    private val context: Context?,
    bitmap: Bitmap?,
    private val size: Int
) :
    ImageSpan(context!!, bitmap!!) {

    private val drawable: Drawable

    init {
        drawable = if (context != null) BitmapDrawable(context.resources, bitmap) else BitmapDrawable(bitmap)
        // A positive size gives a square; otherwise the bitmap keeps its own intrinsic width and
        // height.
        if (size > 0) {
            drawable.setBounds(0, 0, size, size)
        } else {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = getDrawable()
        canvas.save()
        // Centres the image between the line's top and bottom, e.g. top 0, bottom 60 and image
        // height 40 give (60 - 0 - 40) / 2 + 0 = 10.
        val transY = (bottom - top - b.bounds.bottom) / 2 + top
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val dr: Drawable = getDrawable()
        val rect = dr.bounds
        if (fontMetricsInt != null) {
            val fmPaint: Paint.FontMetricsInt = paint.getFontMetricsInt()
            val lineHeight: Int = fmPaint.bottom - fmPaint.top
            val drHeight: Int = rect.bottom - rect.top
            val centerY: Int = drHeight / 2
            val fontCenterY: Int = lineHeight / 4
            val offsetY: Int = centerY - fontCenterY
            // Ascent and descent always span exactly the image height, e.g. image height 40 and
            // line height 32 give centerY 20 and fontCenterY 8, so ascent -28 and descent 12.
            fontMetricsInt.ascent = -(centerY + fontCenterY)
            fontMetricsInt.top = fontMetricsInt.ascent
            fontMetricsInt.bottom = offsetY
            fontMetricsInt.descent = offsetY
        }
        // The advance width is the right edge of the bounds, which is either size or the bitmap's
        // intrinsic width.
        return rect.right

    }


}
