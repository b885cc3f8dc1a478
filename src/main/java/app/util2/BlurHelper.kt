/*
 * Captures the top activity's window content as a bitmap and passes it, with a radius, to a
 * blurring frame layout or view. When the top activity is not a FragmentActivity, the blur is
 * cleared with null instead. On API 26 and later the capture goes through PixelCopy, with its
 * result delivered on the main looper. Older versions draw the decor view into a bitmap
 * synchronously. The extension functions at the end all delegate to blurFrameLayout.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import me.ktx.helper.widget.blur.BlurringFrameLayout
import me.ktx.helper.widget.blur.BlurringView
import app.util2.ActivityStack.topActivity

fun blurFrameLayout(view: BlurringFrameLayout, radius: Int = 0) {
    val activity = topActivity
    if (activity is FragmentActivity) {
        // The whole decor view is captured, so the blur shows everything in the window.
        captureBitmap(activity.window.decorView, activity.window) { bitmap ->
            applyBlurToLayout(view, radius, bitmap)
        }
    } else {
        view.setBlur(null)
    }
}

private fun captureBitmap(
    view: View, window: Window, bitmapCallback: (Bitmap?) -> Unit
) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A zero width or height, as before layout, makes createBitmap throw; the catch below
            // then passes null.
            val bitmap = Bitmap.createBitmap(
                view.width, view.height, Bitmap.Config.ARGB_8888
            )
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // The source rect is the view's area in window coordinates; for example, a view at (0,
            // 0) sized 1080×2400 copies Rect(0, 0, 1080, 2400).
            PixelCopy.request(
                window, Rect(
                    location[0], location[1], location[0] + view.width,
                    location[1] + view.height
                ), bitmap, { copyResult: Int ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        // On any result other than SUCCESS the callback is never called, so the
                        // target keeps whatever blur it already had.
                        bitmapCallback(bitmap)
                    }
                }, Handler(
                    Looper.getMainLooper()
                )
            )
        } else {
            // RGB_565 has no alpha channel and uses two bytes per pixel instead of four.
            val bitmap = Bitmap.createBitmap(
                view.width, view.height, Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaching the bitmap from the canvas after drawing means the canvas no longer refers
            // to it.
            canvas.setBitmap(null)
            bitmapCallback(bitmap)
        }
    } catch (e: Exception) {
        // Any failure still reaches the callback with a null bitmap, so setBlur is always given a
        // value on this path.
        bitmapCallback(null)
    }
}

private fun applyBlurToLayout(view: BlurringFrameLayout, radius: Int, bitmap: Bitmap?) {
    view.setBlur(bitmap, radius)
}

private fun applyBlurToView(view: BlurringView, radius: Int, bitmap: Bitmap?) {
    view.setBlur(bitmap, radius)
}

fun blurView(blurringView: BlurringView, radius: Int = 0) {
    val activity = topActivity
    if (activity is FragmentActivity) {
        captureBitmap(activity.window.decorView, activity.window) { bitmap ->
            applyBlurToView(blurringView, radius, bitmap)
        }
    } else {
        blurringView.setBlur(null)
    }
}

/*
 * Extension forms of blurFrameLayout used by the dialogs.
 */
fun BlurringFrameLayout.setupBlur(radius: Int = 0) = blurFrameLayout(this, radius)

fun BlurringFrameLayout.applyBlur(radius: Int = 0) = blurFrameLayout(this, radius)

fun BlurringFrameLayout.blurBackground(radius: Int = 0) = blurFrameLayout(this, radius)

fun BlurringFrameLayout.bootBlur(radius: Int = 0) = blurFrameLayout(this, radius)

fun BlurringFrameLayout.setBlurBackground(radius: Int = 0) = blurFrameLayout(this, radius)

fun BlurringFrameLayout.blur(radius: Int = 0) = blurFrameLayout(this, radius)
