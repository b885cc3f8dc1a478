package app.effects

import android.graphics.BlurMaskFilter

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws a blurred shadow of the given shape, using the shadow's color, blur radius and offset,
 * behind the content.
 */
class ShadowModifier(
    private val shadow: Shadow,
    private val shape: Shape
) : DrawModifier {
    /**
     * Factor for converting blur radius to blur sigma.
     * */
    private val magicNumber = 0.57735

    /**
     * Convert a given blur radius to blur sigma.
     */
    private fun blurRadiusToSigma(radius: Float, applyMagicNumber: Boolean = true): Float =
        if (applyMagicNumber) ((radius * magicNumber) + 0.5).toFloat() else radius

    /**
     * The shadow is drawn first so the content paints over it.
     */
    override fun ContentDrawScope.draw() {
        val canvas = drawContext.canvas

        // A new paint is built on every draw. Sigma is radius * 0.57735 + 0.5, so a blur radius of
        // 10 gives a sigma of about 6.27.
        val shadowPaint = Paint().apply {
            color = shadow.color
            asFrameworkPaint().apply {
                // blurs the edges of the shadow
                maskFilter = BlurMaskFilter(blurRadiusToSigma(shadow.blurRadius), BlurMaskFilter.Blur.NORMAL)
            }
        }

        // The outline is rebuilt each draw from the current size and layout direction.
        val shadowOutline = shape.createOutline(size, layoutDirection, this)

        canvas.drawWithOffset(shadow.offset) {
            shadowOutline.drawOutline(shadowPaint, this)
        }

        drawContent()
    }

    private fun Canvas.drawWithOffset(offset: Offset, function: Canvas.() -> Unit) {
        // Save and restore keep the offset from moving the content drawn afterwards.
        save()
        translate(offset.x, offset.y)
        function()
        restore()
    }

    private fun Outline.drawOutline(paint: Paint, canvas: Canvas) {
        when (this) {
            is Outline.Rectangle -> canvas.drawRect(rect, paint)
            is Outline.Rounded -> {
                // A rounded outline is drawn as a path built from its round rect.
                val path = Path().apply { addRoundRect(roundRect) }
                canvas.drawPath(path, paint)
            }
            is Outline.Generic -> canvas.drawPath(path, paint)
        }
    }
}
