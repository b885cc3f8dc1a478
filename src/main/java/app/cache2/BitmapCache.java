/*
 * Keyed bitmap store with get, set, and current and maximum size queries.
 */
package app.cache2;

import android.graphics.Bitmap;

public interface BitmapCache {
  Bitmap get(String key);

  void set(String key, Bitmap bitmap);

  int size();

  int maxSize();
}
