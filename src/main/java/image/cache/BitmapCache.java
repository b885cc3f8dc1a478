/*
 * In-memory cache of bitmaps keyed by string, holding up to one eighth of the maximum heap and
 * evicting least-recently-used entries once their summed sizes exceed that.
 */
package image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    public LruCache lruCache;

    public BitmapCache() {
        // One eighth of the available heap, in kilobytes
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

        lruCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Sizes must be in kilobytes to match maxSize; integer division makes a bitmap
                // under 1024 bytes count as zero.
                return sizeInKb(key, value);
            }

            public int sizeInKb(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public Bitmap getBitmap(String key) {
        return (Bitmap) lruCache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        lruCache.put(key, bitmap);
    }
}
