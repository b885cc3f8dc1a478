/*
 * Keeps bitmaps in an Android LruCache sized in bytes rather than entries. Each Entry pairs a
 * bitmap with its byte count, and sizeOf returns that count, so the cache evicts least recently
 * used entries to keep the summed counts within maxByteCount.
 */
package app.cache2;

import android.graphics.Bitmap;
import android.util.LruCache;

import lib.image.core.ContextUtils;

public final class LruMemoryCache implements BitmapCache {
  public final LruCache<String, Entry> lruCache;

  public LruMemoryCache(final int maxByteCount) {
    this.lruCache =
        new LruCache<String, Entry>(maxByteCount) {
          @Override
          public int sizeOf(final String key, final Entry value) {
            return value.byteCount;
          }
        };
  }

  @Override
  public void set(String key, Bitmap bitmap) {

    if (key == null || bitmap == null) {
      throw new NullPointerException("key == null || bitmap == null");
    }

    int byteCount = ContextUtils.getBitmapBytes(bitmap);
    // A bitmap larger than the whole cache is never stored, and any older entry under the same key
    // is removed so get cannot return a stale bitmap for it.
    if (byteCount > this.lruCache.maxSize()) {
      this.lruCache.remove(key);
      return;
    }
    this.lruCache.put(key, new Entry(bitmap, byteCount));
  }

  @Override
  public int maxSize() {
    return this.lruCache.maxSize();
  }

  @Override
  public int size() {
    // Returns the summed byte counts of held entries, not how many entries there are.
    return this.lruCache.size();
  }

  @Override
  public Bitmap get(String key) {
    final Entry entry = lruCache.get(key);
    return entry != null ? entry.bitmap : null;
  }

  public static final class Entry {
    public final Bitmap bitmap;
    public final int byteCount;

    public Entry(Bitmap bitmap, int byteCount) {
      this.bitmap = bitmap;
      this.byteCount = byteCount;
    }
  }
}
