package image.cache

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import androidx.core.graphics.drawable.toBitmap
import me.ktx.helper.utils.ninepatch.PatchStretchBean
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Turns a loaded drawable into a nine-patch: the horizontal and vertical stretch bands, the bitmap
 * size and the content padding are set first, then [build] draws the drawable into a bitmap of that
 * size and wraps it with a serialized nine-patch chunk.
 */
class NinePatchBuilder(private val context: Context) {
    private val xStretches = mutableListOf<PatchStretchBean>()
    private val yStretches = mutableListOf<PatchStretchBean>()
    private var width = 0
    private var height = 0
    private var padding = Rect()

    fun setPatchStretch(stretch: PatchStretchBean) = apply { xStretches.add(stretch) }

    fun setVerticalPatchStretch(stretch: PatchStretchBean) = apply { yStretches.add(stretch) }

    fun setSize(width: Int, height: Int) = apply {
        this.width = width
        this.height = height
    }

    fun setPadding(padding: Rect) = apply { this.padding = padding }

    /** [name] is the drawable's source name (the image url). */
    fun build(drawable: Drawable, name: String): Drawable {
        val w = if (width > 0) width else drawable.intrinsicWidth.coerceAtLeast(1)
        val h = if (height > 0) height else drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = drawable.toBitmap(w, h)
        return NinePatchDrawable(context.resources, bitmap, chunk(), padding, name)
    }

    // Layout of the serialized Res_png_9patch: flags, div counts, offsets, padding, divs, colors.
    private fun chunk(): ByteArray {
        val colors = (xStretches.size * 2 + 1) * (yStretches.size * 2 + 1)
        val buffer = ByteBuffer.allocate(32 + (xStretches.size + yStretches.size) * 8 + colors * 4)
            .order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put((xStretches.size * 2).toByte())
        buffer.put((yStretches.size * 2).toByte())
        buffer.put(colors.toByte())
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)
        xStretches.forEach { buffer.putInt(it.start); buffer.putInt(it.end) }
        yStretches.forEach { buffer.putInt(it.start); buffer.putInt(it.end) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }

    private companion object {
        const val NO_COLOR = 0x00000001
    }
}
