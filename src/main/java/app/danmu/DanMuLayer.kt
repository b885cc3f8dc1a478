package app.danmu

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Choreographer
import android.view.View
import app.ui.Recyclable

/**
 * Scrolls danmaku items right to left across [host], drawn in the host's overlay. Items enter one
 * after another per line (an item waits until the one before it on its line has moved [left] px
 * clear of the right edge) and are dropped once they leave on the left.
 */
class DanMuLayer(private val host: View, private val speedPxPerFrame: Float = 4f) : Recyclable {

    private val running = mutableListOf<DanMuView2>()
    private val waiting = ArrayDeque<DanMuView2>()
    private var released = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val drawable = object : Drawable() {
        override fun draw(canvas: Canvas) = running.forEach { drawItem(canvas, it) }
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private val frame = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (released) return
            step()
            drawable.invalidateSelf()
            if (running.isNotEmpty() || waiting.isNotEmpty()) Choreographer.getInstance().postFrameCallback(this)
            else ticking = false
        }
    }
    private var ticking = false

    init {
        host.overlay.add(drawable)
        host.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> drawable.setBounds(0, 0, v.width, v.height) }
        drawable.setBounds(0, 0, host.width, host.height)
    }

    override fun setCallback(item: DanMuView2) {
        if (released) return
        waiting.addLast(item)
        if (!ticking) {
            ticking = true
            Choreographer.getInstance().postFrameCallback(frame)
        }
    }

    override fun clear() {
        running.clear()
        waiting.clear()
        host.invalidate()
    }

    override fun release() {
        released = true
        clear()
        host.overlay.remove(drawable)
    }

    private fun step() {
        val width = host.width.toFloat()
        running.forEach { it.x -= speedPxPerFrame }
        running.removeAll { it.x + itemWidth(it) < 0 }
        val next = waiting.firstOrNull() ?: return
        val last = running.lastOrNull { it.top == next.top }
        if (last == null || last.x + itemWidth(last) + next.left < width) {
            waiting.removeFirst()
            next.x = width
            running.add(next)
        }
        host.invalidate()
    }

    private fun textLayout(item: DanMuView2): StaticLayout {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = item.textSize.toFloat()
            color = item.textColor
        }
        val width = Layout.getDesiredWidth(item.text, textPaint).toInt() + 1
        return StaticLayout.Builder.obtain(item.text, 0, item.text.length, textPaint, width).setMaxLines(1).build()
    }

    private fun itemWidth(item: DanMuView2): Float {
        val avatar = if (item.avatarBitmap != null) item.avatarWidth + item.drawPadding else 0
        val title = if (item.barrageBitmap != null) item.barrageTitleWidth + item.barrageTitleTextLeft else 0
        return (item.backgroundPaddingLeft + avatar + title + textLayout(item).width + item.backgroundPaddingRight).toFloat()
    }

    private fun drawItem(canvas: Canvas, item: DanMuView2) {
        val layout = textLayout(item)
        val contentHeight = maxOf(layout.height, item.avatarHeight, item.barrageTitleHeight)
        val height = item.backgroundPaddingTop + contentHeight + item.backgroundPaddingBottom
        val width = itemWidth(item)
        val left = item.x
        val top = item.top.toFloat()
        item.backgroundDrawable?.let {
            it.setBounds(left.toInt(), top.toInt(), (left + width).toInt(), (top + height).toInt())
            it.draw(canvas)
        }
        var cursor = left + item.backgroundPaddingLeft
        val centerY = top + height / 2f
        item.avatarBitmap?.let {
            val dst = RectF(cursor, centerY - item.avatarHeight / 2f, cursor + item.avatarWidth, centerY + item.avatarHeight / 2f)
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), dst, paint)
            cursor += item.avatarWidth + item.drawPadding
        }
        item.barrageBitmap?.let {
            val dst = RectF(cursor, centerY - item.barrageTitleHeight / 2f, cursor + item.barrageTitleWidth, centerY + item.barrageTitleHeight / 2f)
            canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), dst, paint)
            cursor += item.barrageTitleWidth + item.barrageTitleTextLeft
        }
        canvas.save()
        canvas.translate(cursor, centerY - layout.height / 2f)
        layout.draw(canvas)
        canvas.restore()
    }
}
