// Stand-in for the SVGA player's SVGADynamicEntity (not served on Maven Central) under the name the
// app imports: texts (and images) to draw into named parts of a clip.
package svga

import android.graphics.Bitmap
import android.text.TextPaint

class AnimationDynamicEntity {
    val dynamicText = HashMap<String, Pair<String, TextPaint>>()
    val dynamicImage = HashMap<String, Bitmap>()

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicText[forKey] = text to textPaint
    }

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImage[forKey] = bitmap
    }

    fun clearDynamicObjects() {
        dynamicText.clear()
        dynamicImage.clear()
    }
}
