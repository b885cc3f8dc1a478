package image;

import android.graphics.Bitmap;

/**
 * Transforms a bitmap.
 */
public interface BitmapProcessor {

    /**
     * Callers should use the returned bitmap as the result.
     */
    Bitmap apply(Bitmap bitmap);
}
