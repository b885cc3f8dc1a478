/*
 * Builds a loader from the given context with every builder default left in place.
 */
package image.loader;

import android.content.Context;

public abstract class ImageLoaders {
    public static final ImageLoader newImageLoader(Context context) {
        return new ImageLoader.ImageLoaderBuilder(context).build();
    }
}
