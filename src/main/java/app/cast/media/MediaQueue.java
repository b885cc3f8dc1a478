/*
 * Mirrors a remote media queue locally as a list of item ids, an id-to-index map and an LRU item
 * cache, and drives fetches through the RemoteMediaClient. At most one ids request and one items
 * request are outstanding at a time. Each is tracked by a field that its completion callback
 * clears. When ids are still pending after a completion, a refresh task is posted 500 ms later on
 * a handler bound to the main looper. Fetching only happens while the stream duration read from
 * the media status is nonzero, and the public read methods must run on the main thread.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.o00O0OO0_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import com.google.android.gms.common.internal.Preconditions;
import cast.client.ArrayUtils;
import cast.client.Logger2;
import support.listeners.ListenerNotifier;

// MediaQueue: keeps a local list of the remote queue's item ids and fetches
// the queue items in batches through the RemoteMediaClient.
public class MediaQueue
{
    public final Logger2 logger = new Logger2("MediaQueue");

    // Maximum number of items allowed in the cache and read at a time.
    public final int maxItems;

    public LruCache itemCache;
    /**
     * Maps an item id to its position in itemIds; rebuildIndexes rebuilds it in full.
     */
    public final SparseIntArray itemIndexes;
    public final List items;

    public final RemoteMediaClient remoteMediaClient;
    /**
     * Non-null only while an ids request is outstanding; fetchItemIds returns early while it is
     * set, and onItemIdsFetched or cancelIdsRequest resets it.
     */
    public com.google.android.gms.common.api.OooOO0_2 idsRequest;
    /**
     * Plays the same role for item fetches: requestPendingItems sends nothing while this is
     * non-null.
     */
    public com.google.android.gms.common.api.OooOO0_2 itemsRequest;
    /**
     * Zero disables both fetch paths; the constructor sets it from readStreamDuration.
     */
    public long streamDuration;
    public List itemIds;
    /**
     * Ids waiting to be fetched; requestPendingItems drains them in one request.
     */
    public final Deque pendingIds;
    public final Handler handler;
    public final TimerTask refreshTask;

    /**
     * The Set of listeners to be notified of queue changes and updates.
     * Notifying a registered listener ends in a NullPointerException.
     */
    public final Set listeners = Collections.synchronizedSet(new HashSet<>());

    // Creates a new instance to interact with the queue with the given
    // RemoteMediaClient. The size arguments are ignored; 20 is used.
    public MediaQueue(RemoteMediaClient client, int maxItemsToReadAtOnce, int maxItems)
    {
        remoteMediaClient = client;
        this.maxItems = Math.max(20, 1);
        itemIds = new ArrayList<>();
        itemIndexes = new SparseIntArray();
        items = new ArrayList<>();
        pendingIds = new ArrayDeque<>(20);
        handler = new o00O0OO0_2(Looper.getMainLooper());
        refreshTask = new CallbackTimerTask(this);
        client.addCallback(new PendingCall(this));
        createItemCache(20);
        // This must come before fetchItemIds, which returns at once while streamDuration is still
        // 0.
        streamDuration = readStreamDuration();
        fetchItemIds();
    }

    // Returns the number of items in this queue.
    public int size()
    {
        Preconditions.checkMainThread("Must be called from the main thread.");

        return itemIds.size();
    }

    // Returns the array of item IDs in this queue.
    public int[] getItemIds()
    {
        Preconditions.checkMainThread("Must be called from the main thread.");
        return ArrayUtils.toIntArray(itemIds);
    }

    // Returns the item ID of the item at the given index or 0 if the given
    // index is invalid.
    public int getItemId(int i)
    {
        Preconditions.checkMainThread("Must be called from the main thread.");

        // Example: with three ids, getItemId(3) and getItemId(-1) both return 0.
        if (i < 0 || i >= itemIds.size())
            return 0;
        else
            return ((Integer) itemIds.get(i)).intValue();
    }

    public final void clear()
    {
        notifyQueueChanged();
        // The lists, the map, the cache and the pending ids are emptied, and the posted refresh
        // and both request fields are dropped, leaving the queue as if no fetch had run.
        itemIds.clear();
        itemIndexes.clear();
        itemCache.evictAll();
        items.clear();
        cancelRefresh();
        pendingIds.clear();
        cancelIdsRequest();
        cancelItemsRequest();
        notifyQueueCleared();
        clearListeners();
    }

    public final void onItemIdsFetched(RemoteMediaClient.RemoteResultCallbacks result)
    {
        Status status = result.getStatus();
        // A nonzero code is logged with its message, but the request still counts as finished
        // below.
        int statusCode = status.o0ooOoO();
        if (statusCode != 0) {
            String statusMessage = status.o0OOO0o();
            logger.error(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s", new Object[] {
                        Integer.valueOf(statusCode), statusMessage
                    }));
        }

        // Clearing the field lets the next fetchItemIds call send a new request.
        idsRequest = null;
        // Leftover pending ids trigger a delayed refresh through scheduleRefresh.
        if (!pendingIds.isEmpty())
            scheduleRefresh();
    }

    // Fetches the queue item ids from the server.
    public final void fetchItemIds()
    {
        Preconditions.checkMainThread("Must be called from the main thread.");

        // Returns without a request while streamDuration is 0 or while an ids request is already
        // outstanding.
        if (streamDuration == 0)
            return;
        if (idsRequest != null)
            return;
        cancelIdsRequest();
        cancelItemsRequest();
        // The returned request is kept so later calls can detect it and cancel it; its result goes
        // to onItemIdsFetched through the callback set with OooO0O0.
        idsRequest = remoteMediaClient.queueNext();
        idsRequest.OooO0O0((result) -> {
            onItemIdsFetched((RemoteMediaClient.RemoteResultCallbacks) result);
        }
        );
    }

    public final void onItemsFetched(RemoteMediaClient.RemoteResultCallbacks result)
    {
        Status status = result.getStatus();
        int statusCode = status.o0ooOoO();
        if (statusCode != 0) {
            String statusMessage = status.o0OOO0o();
            logger.error(String.format("Error fetching queue items, statusCode=%s, statusMessage=%s", new Object[] {
                        Integer.valueOf(statusCode), statusMessage
                    }));
        }

        // Clearing itemsRequest reopens requestPendingItems for the next batch.
        itemsRequest = null;
        if (!pendingIds.isEmpty())
            scheduleRefresh();
    }

    public final long readStreamDuration()
    {
        long streamDuration = 0;
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        // Stays 0 when there is no media status or when o000OO() returns true; otherwise it takes
        // o0000O0O().
        if (mediaStatus != null && !mediaStatus.o000OO())
            streamDuration = mediaStatus.o0000O0O();
        return streamDuration;
    }

    public final void clearListeners()
    {
        // Iterating a Collections.synchronizedSet requires holding its lock, hence the
        // synchronized block.
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    public final void cancelIdsRequest()
    {
        com.google.android.gms.common.api.OooOO0_2 request = idsRequest;
        if (request != null) {
            // OooO00o is called on the outstanding request, and the field is cleared so
            // fetchItemIds may start another.
            request.OooO00o();
            idsRequest = null;
        }
    }

    public final void cancelRefresh()
    {
        handler.removeCallbacks(refreshTask);
    }

    public final void cancelItemsRequest()
    {
        com.google.android.gms.common.api.OooOO0_2 request = itemsRequest;
        if (request != null) {
            request.OooO00o();
            itemsRequest = null;
        }
    }

    // Creates a new MediaQueueItemCache instance with the given capacity.
    public final void createItemCache(int capacity)
    {
        // Replaces any previous cache, so items cached earlier are dropped with it.
        itemCache = new LruItemCache(this, capacity);
    }

    public final void notifyItemsRemoved(final int[] indices)
    {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    public final void notifyQueueCleared()
    {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    public final void notifyQueueChanged()
    {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    public final void scheduleRefresh()
    {
        // Removing the task first means repeated calls leave a single pending run, 500 ms after
        // the latest call: calls at 0 ms and 300 ms give one run at 800 ms.
        cancelRefresh();
        handler.postDelayed(refreshTask, 500L);
    }

    public static void notifyItemsUpdated(MediaQueue queue, int[] indices)
    {
        synchronized (queue.listeners) {
            Iterator iterator = queue.listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    /**
     * The static methods from here on serve other classes: they delegate to the instance methods
     * or act on the queue's fields directly.
     */
    public static long readStreamDurationOf(MediaQueue queue)
    {
        return queue.readStreamDuration();
    }

    public static void clearListenersOf(MediaQueue queue)
    {
        queue.clearListeners();
    }

    public static Logger2 loggerOf(MediaQueue queue)
    {
        return queue.logger;
    }

    public static void notifyQueueClearedOf(MediaQueue queue)
    {
        queue.notifyQueueCleared();
    }

    public static void notifyItemsInsertedInRange(MediaQueue queue, int index, int count)
    {
        synchronized (queue.listeners) {
            Iterator iterator = queue.listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    public static void notifyItemsReloaded(MediaQueue queue, List list, int index)
    {
        synchronized (queue.listeners) {
            Iterator iterator = queue.listeners.iterator();
            if (iterator.hasNext()) {
                ListenerNotifier.notifyListener(iterator.next());
                throw null;
            }
        }
    }

    public static void notifyItemsRemovedOf(MediaQueue queue, int[] indices)
    {
        queue.notifyItemsRemoved(indices);
    }

    public static void notifyQueueChangedOf(MediaQueue queue)
    {
        queue.notifyQueueChanged();
    }

    public static void rebuildIndexes(MediaQueue queue)
    {
        // Example: itemIds [7, 3, 9] gives 7->0, 3->1, 9->2; a repeated id keeps only its last
        // index.
        queue.itemIndexes.clear();
        for (int i = 0; i < queue.itemIds.size(); i++) {
            int itemId = ((Integer) queue.itemIds.get(i));
            queue.itemIndexes.put(itemId, i);
        }
    }

    public static void requestPendingItems(MediaQueue queue)
    {
        // All three conditions must hold: ids are pending, no items request is outstanding, and
        // streamDuration is nonzero; otherwise the pending ids stay queued.
        if (!queue.pendingIds.isEmpty() && queue.itemsRequest == null && queue.streamDuration != 0) {
            queue.itemsRequest = queue.remoteMediaClient.fetchQueueItems(ArrayUtils.toIntArray(queue.pendingIds));
            queue.itemsRequest.OooO0O0((result) -> {
                queue.onItemsFetched((RemoteMediaClient.RemoteResultCallbacks) result);
            }
            );
            // The pending ids are cleared only after the request is sent, so ids added later wait
            // for the next call; onItemsFetched schedules a refresh when any are waiting.
            queue.pendingIds.clear();
        }
    }
}
