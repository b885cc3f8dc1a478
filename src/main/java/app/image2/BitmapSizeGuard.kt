/*
 * A Coil interceptor that lets the rest of the chain load the image, then inspects the decoded
 * result and replaces oversized bitmaps with an error.
 */
package app.image2

import android.graphics.drawable.BitmapDrawable
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult

internal class BitmapSizeGuard : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val result = chain.proceed(request)
        // Only BitmapDrawable results are checked; other drawables, or results without one, pass
        // through unchanged.
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
        // Bitmaps of 100 MB or more are turned into an error result
        if (bitmap != null && bitmap.byteCount >= 100 * 1024 * 1024) {
            return ErrorResult(request.error, request, RuntimeException("Bitmap is too large (${bitmap.byteCount} bytes)"))
        }
        return result
    }

    companion object
}
