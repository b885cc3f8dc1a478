/*
 * Holds one process-wide ImageLoader, created on first request. The loader comes from the
 * registered factory, then from an application context that implements ImageLoaderFactory, then
 * from the default builder, in that order. The registered factory is discarded after the first
 * creation attempt.
 */
package image.loader;

import android.content.Context;

public final class ImageLoaderSingleton {
    public static final ImageLoaderSingleton INSTANCE = new ImageLoaderSingleton();
    /**
     * Volatile so that getImageLoader's unlocked read sees a loader published under the lock.
     */
    public static volatile ImageLoader imageLoader;
    public static ImageLoaderFactory imageLoaderFactory;

    public final synchronized ImageLoader newImageLoader(Context context) {
        // Checked again under the lock, so two racing callers end up with a single loader.
        ImageLoader imageLoader2 = imageLoader;
        if (imageLoader2 != null) {
            return imageLoader2;
        }
        ImageLoaderFactory imageLoaderFactory2 = imageLoaderFactory;
        ImageLoader newImageLoader = imageLoaderFactory2 == null ? null : imageLoaderFactory2.newImageLoader();
        if (newImageLoader == null) {
            Context applicationContext = context.getApplicationContext();

            ImageLoaderFactory imageLoaderFactory3 = null;
            if (applicationContext instanceof ImageLoaderFactory) {
                imageLoaderFactory3 = (ImageLoaderFactory) applicationContext;
            }
            if (imageLoaderFactory3 == null) {
                newImageLoader = ImageLoaders.newImageLoader(context);
            } else {
                newImageLoader = imageLoaderFactory3.newImageLoader();
            }
        }
        // Cleared even when the factory returned null, so it is consulted at most once.
        imageLoaderFactory = null;
        imageLoader = newImageLoader;
        return newImageLoader;
    }

    public static final ImageLoader getImageLoader(final Context context) {
        ImageLoader current = imageLoader;
        return current == null ? ImageLoaderSingleton.INSTANCE.newImageLoader(context) : current;
    }
}
