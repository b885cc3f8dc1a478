/*
 * Holds a single handler on the main looper, created when the class loads.
 */
package lib.image.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The image loader's main-thread handler.
 */
public final class ImageLoader {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }
}
