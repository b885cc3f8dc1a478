// Stand-in for the SVGA player's SVGADrawable (not served on Maven Central) under the name the app
// imports: the still frame of a clip, i.e. its dynamic texts drawn in the middle.
package svga

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.sound.SoundGroup

class AnimationItemDrawable @JvmOverloads constructor(
    val videoItem: SoundGroup,
    val dynamicItem: AnimationDynamicEntity = AnimationDynamicEntity(),
) : Drawable() {
    override fun draw(canvas: Canvas) {
        var y = bounds.exactCenterY()
        for ((text, paint) in dynamicItem.dynamicText.values) {
            canvas.drawText(text, bounds.exactCenterX(), y, paint)
            y += paint.textSize * 1.2f
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
