/*
 * Helpers that build ImageSource instances. FileSource wraps a buffered stream together with a
 * supplier for a cache directory, and FileImageSource wraps a path with optional key and
 * Closeable. The mask variant fills in omitted arguments from bit flags before delegating to
 * createMetadataSource.
 */
package image.decode;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

import stream.BufferedSource;
import stream.FeatureCall;
import stream.Path;

import util.Utils;

public abstract class ImageSourceFactory {
    /**
     * Both directory getters return Utils.getCacheDir, so both FileSource factories point at the
     * same directory.
     */
    public static final File getCacheDirectory(Context context) {
        return Utils.getCacheDir(context);
    }

    public static final File getDiskCacheDir(Context context) {
        return Utils.getCacheDir(context);
    }

    public static ImageSource createMetadataSource$default(Path path, FeatureCall featureCall, String str, Closeable closeable, int mask, Object obj) {
        FeatureCall featureCall2;
        String str2;
        Closeable closeable2;
        // Bit 2 selects FeatureCall.DEFAULT, bit 4 a null cache key and bit 8 a null Closeable.
        // For example, mask 6 defaults the file system and key but keeps the given closeable; the
        // path is always passed through.
        if ((mask & 2) != 0) {
            featureCall2 = FeatureCall.DEFAULT;
        } else {
            featureCall2 = featureCall;
        }
        if ((mask & 4) != 0) {
            str2 = null;
        } else {
            str2 = str;
        }
        if ((mask & 8) != 0) {
            closeable2 = null;
        } else {
            closeable2 = closeable;
        }
        return createMetadataSource(path, featureCall2, str2, closeable2);
    }

    public static final ImageSource createFileSourceNoListener(BufferedSource bufferedSource, Context context) {
        // The lambda captures the context, so the cache directory is looked up only when the
        // supplier is called.
        return new FileSource(bufferedSource, () -> getCacheDirectory(context), null);
    }

    public static final ImageSource createFileSource(BufferedSource bufferedSource, Context context, ImageSource.Metadata imageSourceMetadata) {
        return new FileSource(bufferedSource, () -> getDiskCacheDir(context), imageSourceMetadata);
    }

    public static final ImageSource createMetadataSource(Path file, FeatureCall featureCall, String str, Closeable closeable) {
        // Sources built here never carry metadata.
        return new FileImageSource(file, featureCall, str, closeable, null);
    }
}
