/*
 * Reads EXIF orientation from an image stream and applies it to a decoded bitmap. readExifInfo
 * returns UNDEFINED when the policy and MIME type say to skip EXIF; otherwise it reads from a
 * peeked copy of the source. applyExif builds a matrix that mirrors and then rotates about the
 * bitmap centre, shifts the result back to the origin, and draws it into a new bitmap, recycling
 * the input.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.exifinterface.media.ExifInterface;

import coil.decode.ExifOrientationPolicy;

import okio.BufferedSource;

import util.AsyncRequest;

public final class ExifTransformer {
    public static final ExifTransformer INSTANCE = new ExifTransformer();
    /**
     * Flags 3 combine ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), so the redrawn bitmap is
     * filtered rather than blocky.
     */
    public static final Paint paint = new Paint(3);

    public final Bitmap applyExif(Bitmap bitmap, ExifOrientation exifOrientation) {
        // With no mirror and no positive rotation, the input comes back as is: nothing is
        // allocated and the input is not recycled.
        if (!exifOrientation.isFlipped() && !ExifUtils.hasExifTransform(exifOrientation)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float f = 2;
        // The pivot is the bitmap centre; for example, 400x300 gives (200, 150).
        float width = (((float) bitmap.getWidth()) / 1.0f) / f;
        float height = (((float) bitmap.getHeight()) / 1.0f) / f;
        if (exifOrientation.isFlipped()) {
            matrix.postScale(-1.0f, 1.0f, width, height);
        }
        // postRotate composes after the mirror, so the image is flipped first and then turned.
        if (ExifUtils.hasExifTransform(exifOrientation)) {
            matrix.postRotate((float) exifOrientation.getRotationDegrees(), width, height);
        }
        RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        // Rotating about the centre can leave the bounds off the origin: 400x300 rotated 90
        // degrees about (200, 150) maps to left 50, top -50, so the translate by (-50, 50) brings
        // it to (0, 0).
        matrix.mapRect(rectF);
        float f2 = rectF.left;
        if (!(f2 == 0.0f && rectF.top == 0.0f)) {
            matrix.postTranslate(-f2, -rectF.top);
        }
        // Quarter turns swap the output width and height, while 180 degrees or a mirror alone keep
        // them.
        Bitmap createBitmap = ExifUtils.isRotated(exifOrientation) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), AsyncRequest.getConfig(bitmap)) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), AsyncRequest.getConfig(bitmap));
        new Canvas(createBitmap).drawBitmap(bitmap, matrix, paint);
        // The input is recycled, so callers must switch to the returned bitmap and stop using the
        // one passed in.
        bitmap.recycle();
        return createBitmap;
    }

    public final ExifOrientation readExifInfo(String mimeType, BufferedSource source, ExifOrientationPolicy policy) {
        try {
            if (!ExifUtils.shouldReadExif(policy, mimeType)) {
                return ExifOrientation.UNDEFINED;
            }
            // Okio's peek() reads ahead without consuming the source, so a later decode still sees
            // the bytes from the start.
            ExifInterface exifInterface = new ExifInterface(new LimitedInputStream(source.peek().inputStream()));
            return new ExifOrientation(exifInterface.isFlipped(), exifInterface.getRotationDegrees());
        } catch (Throwable throwable) {
            // Any failure, including a checked IOException from ExifInterface, propagates to the
            // caller rather than yielding UNDEFINED.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
