/*
 * Callback interface for media-queue events. It covers errors, whole-queue changes, loads and
 * clears, and per-item inserts, removals, reorders, additions and changes by IDs or items. It also
 * has a diff callback that takes add and remove lists and an index.
 */
package cast.client;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public interface MediaQueueCallbacks {
    void onMediaError(MediaError mediaError);

    void onQueueChanged();

    void onQueueStatusUpdated();

    void onQueueItemsUpdated();

    void onQueueItemsInserted(int[] itemIds, int index);

    void onQueueItemsRemoved(int[] ids);

    void onQueueRepeatChanged();

    void onQueueItemsReordered(int[] itemIds);

    void onQueueLoaded();

    void onQueueItemsAdded(MediaQueueItem[] items);

    void onQueueItemsChanged(int[] itemIds);

    void onQueueDiffApplied(List add, List remove, int index);

    void onQueueCleared();
}
