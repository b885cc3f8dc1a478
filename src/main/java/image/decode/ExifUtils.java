/*
 * Decides whether EXIF should be read for a given policy and MIME type, and classifies an
 * orientation by its rotation degrees.
 */
package image.decode;

import coil.decode.ExifOrientationPolicy;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public abstract class ExifUtils {
    public static final Set SUPPORTED_MIME_TYPES = SetsKt.setOf("image/jpeg", "image/webp", "image/heic", "image/heif");

    public static final boolean shouldReadExif(ExifOrientationPolicy exifOrientationPolicy, String mimeType) {
        switch (exifOrientationPolicy) {
            case IGNORE:
                return false;
            case RESPECT_ALL:
                return true;
            case RESPECT_PERFORMANCE:
                // Under this policy only the four listed types are read, and a null MIME type
                // means no read.
                return mimeType != null && SUPPORTED_MIME_TYPES.contains(mimeType);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final boolean hasExifTransform(ExifOrientation orientation) {
        // Zero or negative degrees count as no rotation; mirroring is checked separately through
        // isFlipped.
        return orientation.getRotationDegrees() > 0;
    }

    public static final boolean isRotated(ExifOrientation orientation) {
        // Only the 90 and 270 cases swap output dimensions in applyExif.
        return orientation.getRotationDegrees() == 90 || orientation.getRotationDegrees() == 270;
    }
}
