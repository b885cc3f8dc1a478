package blur

import android.content.Context
import com.hoko.blur.HokoBlur
import image.BitmapProcessor

/**
 * Builds a bitmap blur over HokoBlur: algorithm is the HokoBlur scheme (1001 RenderScript,
 * 1002 OpenGL, 1003 native, 1004 Java), mode the blur kind (0 box, 1 gaussian, 2 stack).
 */
class BlurBuilder private constructor(private val context: Context) {
    private var algorithm = HokoBlur.SCHEME_NATIVE
    private var mode = HokoBlur.MODE_STACK
    private var radius = 10
    private var sampleFactor = 5f

    fun algorithm(algorithm: Int) = apply { this.algorithm = algorithm }

    fun mode(mode: Int) = apply { this.mode = mode }

    fun radius(radius: Int) = apply { this.radius = radius }

    fun sampleFactor(sampleFactor: Float) = apply { this.sampleFactor = sampleFactor }

    fun build(): BitmapProcessor {
        val processor = HokoBlur.with(context)
            .scheme(algorithm)
            .mode(mode)
            .radius(radius)
            .sampleFactor(sampleFactor)
            .processor()
        return BitmapProcessor { bitmap -> processor.blur(bitmap) }
    }

    companion object {
        @JvmStatic
        fun from(context: Context) = BlurBuilder(context)
    }
}
