package app.image2

import OooOOOO.OooO0O0_2
import OooOOoo.OooOOOO_2
import OooOOoo.Oooo0_2
import android.graphics.drawable.BitmapDrawable

internal class BitmapSizeGuard : OooO0O0_2 {
    override suspend fun OooO00o(chain: OooO0O0_2.OooO00o_2): Oooo0_2 {
        val request = chain.request
        val result = chain.OooO00o(request) as Oooo0_2
        // Results whose drawable is not a BitmapDrawable yield null here and pass through
        // unchanged.
        val bitmap = (result.OooO00o() as? BitmapDrawable)?.bitmap
        // Bitmaps of 100 MB or more are turned into an error result
        if (bitmap != null && bitmap.byteCount >= 100 * 1024 * 1024) {
            // The limit is 100 * 1024 * 1024 = 104,857,600 bytes.
            return OooOOOO_2(request.OooOo00(), request, RuntimeException("Bitmap is too large (${bitmap.byteCount} bytes)"))
        }
        return result
    }

    companion object
}
