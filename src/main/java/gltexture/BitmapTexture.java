/*
 * Wraps a bitmap as a texture: the constructor takes the bitmap's size, holds the bitmap only
 * weakly and calls the inherited allocate, and uploadToTexture later copies its pixels with
 * GLUtils.texImage2D.
 */
package gltexture;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.lang.ref.WeakReference;

public class BitmapTexture extends Texture {
    public final WeakReference bitmapRef;

    public BitmapTexture(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        this.bitmapRef = new WeakReference(bitmap);
        this.allocate();
    }

    @Override
    public void uploadToTexture() {
        if (this.getWidth() != 0 && this.getHeight() != 0 && this.bitmapRef != null) {
            Bitmap bitmap = (Bitmap) this.bitmapRef.get();
            // The upload is skipped when the bitmap has been garbage-collected or recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                GLUtils.texImage2D(3553, 0, bitmap, 0);
            }

        }
    }
}
