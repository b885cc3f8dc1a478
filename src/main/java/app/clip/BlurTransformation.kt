/*
 * Makes a blurred copy of a bitmap for Coil. It first draws the input into a smaller bitmap shrunk
 * by the sampling factor. It then blurs that bitmap in place with the RenderScript blur intrinsic
 * and returns it at the reduced size. The RenderScript objects created on each call are released
 * before returning.
 */
package app.clip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.RequiresApi
import coil.size.Size
import coil.transform.Transformation

@Suppress("DEPRECATION")
@RequiresApi(17)
class BlurTransformation(
    private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f
) : Transformation {

    init {
        require(radius.toDouble() in 0.0..25.0) { "radius must be in [0, 25]." }
        require(sampling > 0f) { "sampling must be > 0." }
    }

    /**
     * With radius 10 and sampling 1 the key ends in -10.0-1.0, so transformations with different
     * parameters get different keys.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    @SuppressLint("WrongThread")
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Draw the input scaled down by the sampling factor.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The scaled size is truncated to whole pixels: a 401x300 input with sampling 2 gives a
        // 200x150 bitmap. A null config falls back to ARGB_8888.
        val output = Bitmap.createBitmap((input.width / sampling).toInt(), (input.height / sampling).toInt(), input.config ?: Bitmap.Config.ARGB_8888)
        // Scaling the canvas by 1/sampling lets the full-size input, drawn at the origin, fill the
        // smaller bitmap exactly.
        val canvas = Canvas(output).apply { scale(1 / sampling, 1 / sampling) }
        canvas.drawBitmap(input, 0f, 0f, paint)


        val blurredBitmap: Bitmap = output

        val rs = RenderScript.create(context)
        var inputAllocation: Allocation? = null
        var outputAllocation: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            inputAllocation = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            outputAllocation = Allocation.createTyped(rs, inputAllocation.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply { this.setRadius(radius) }
            script.setInput(inputAllocation)
            script.forEach(outputAllocation)
            // The blurred pixels are copied back into the same bitmap, so the result keeps the
            // sampled size and is not scaled back up.
            outputAllocation.copyTo(blurredBitmap)
        } finally {
            // The finally block runs on success and on failure, so the RenderScript context and
            // every object already created are destroyed even when a step throws.
            rs.destroy()
            inputAllocation?.destroy()
            outputAllocation?.destroy()
            script?.destroy()
        }
        return blurredBitmap
    }

    override fun equals(other: Any?) = other is BlurTransformation &&
        context == other.context && radius == other.radius && sampling == other.sampling

    override fun hashCode() = 31 * (31 * context.hashCode() + radius.hashCode()) + sampling.hashCode()

    override fun toString() = "BlurTransformation(context=$context, radius=$radius, sampling=$sampling)"

    companion object
}
