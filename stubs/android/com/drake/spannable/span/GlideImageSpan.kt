// Stand-in for drake Spannable (not served on Maven Central): an image span whose picture Glide
// loads (url, file, resource ...) into the TextView it belongs to; drawn at a chosen size and
// aligned with the text. Until the picture arrives it takes its size but draws nothing.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

open class GlideImageSpan(val view: TextView, val url: Any) : ReplacementSpan() {

    enum class Align { CENTER, BASELINE, BOTTOM, TOP }

    private var align = Align.CENTER
    private var width = -1
    private var height = -1
    private var options: RequestOptions? = null
    private var drawable: Drawable? = null
    private var requested = false

    fun setAlign(align: Align): GlideImageSpan = apply { this.align = align }

    fun setRequestOption(options: RequestOptions): GlideImageSpan = apply { this.options = options }

    /** Draws the picture [width] x [height] px (-1 keeps its own size). */
    @JvmOverloads
    fun setDrawableSize(width: Int, height: Int = width): GlideImageSpan = apply {
        this.width = width
        this.height = height
    }

    /** Obfuscated [setRequestOption]. */
    fun OooOOo0(options: RequestOptions): GlideImageSpan = setRequestOption(options)

    /** Obfuscated [setAlign]. */
    fun OooOOO0(align: Align): GlideImageSpan = setAlign(align)

    /** Obfuscated [setDrawableSize]. */
    fun OooOOOO(size: Int): GlideImageSpan = setDrawableSize(size)

    private fun load() {
        if (requested) return
        requested = true
        var request = Glide.with(view).load(url)
        options?.let { request = request.apply(it) }
        val w = if (width > 0) width else CustomTarget.SIZE_ORIGINAL
        val h = if (height > 0) height else CustomTarget.SIZE_ORIGINAL
        request.into(object : CustomTarget<Drawable>(w, h) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
                // Lay the text out again so the span is measured and drawn with the picture.
                view.text = view.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = null
            }
        })
    }

    private fun sizeOf(paint: Paint): Pair<Int, Int> {
        val d = drawable
        val textHeight = paint.fontMetricsInt.let { it.descent - it.ascent }
        val w = if (width > 0) width else d?.intrinsicWidth?.takeIf { it > 0 } ?: textHeight
        val h = if (height > 0) height else d?.intrinsicHeight?.takeIf { it > 0 } ?: textHeight
        return w to h
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        load()
        val (w, h) = sizeOf(paint)
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val textHeight = pfm.descent - pfm.ascent
            val top = pfm.ascent - (h - textHeight) / 2
            fm.ascent = minOf(pfm.ascent, top)
            fm.top = fm.ascent
            fm.descent = maxOf(pfm.descent, top + h)
            fm.bottom = fm.descent
        }
        return w
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable ?: return
        val (w, h) = sizeOf(paint)
        d.setBounds(0, 0, w, h)
        val transY = when (align) {
            Align.CENTER -> (top + bottom - h) / 2
            Align.BASELINE -> y - h
            Align.BOTTOM -> bottom - h
            Align.TOP -> top
        }
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
