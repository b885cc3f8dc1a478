/*
 * LruCache of MediaQueueItem keyed by Integer id that adds each evicted key to the NetConfig's
 * evictedItemIds set.
 */
package app.cast.media;

import android.util.LruCache;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.cast.MediaQueueItem;

public final class EvictionCache extends LruCache {
    public final NetConfig config;

    public EvictionCache(NetConfig netConfig, int i) {
        super(i);
        this.config = netConfig;
    }

    // Remembers the ids of items pushed out of the cache
    @Override
    public final void entryRemoved(boolean z, Object key, Object oldValue, Object newValue) {
        Integer num = (Integer) key;
        MediaQueueItem mediaQueueItem = (MediaQueueItem) oldValue;
        MediaQueueItem mediaQueueItem2 = (MediaQueueItem) newValue;
        // LruCache passes true only for size-driven eviction; an explicit remove or a replacing
        // put gives false and is not recorded.
        if (!z) {
            return;
        }
        Preconditions.checkNotNull(this.config.evictedItemIds);
        this.config.evictedItemIds.add(num);
    }
}
