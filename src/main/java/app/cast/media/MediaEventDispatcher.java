/*
 * Fans media channel events out to the session's listeners. Ad break, metadata, queue status,
 * status and preload events go to every StatusListener from getStatusListeners and to every
 * RemoteMediaCallback in session.callbacks. Queue-item events (refresh, insert, update, remove,
 * reorder, ids or items received) and media errors go only to session.callbacks. Arguments are
 * passed on by reference, so all callbacks share the same arrays and lists.
 */
package app.cast.media;

import cast.client.MediaQueueCallbacks;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.Iterator;
import java.util.List;

public final class MediaEventDispatcher implements MediaQueueCallbacks {
    public final RemoteMediaClient session;

    public MediaEventDispatcher(RemoteMediaClient remoteMediaClient, MediaBase mediaBase) {
        this.session = remoteMediaClient;
    }

    @Override
    public final void onAdBreakStatusUpdated() {
        // StatusListeners are told before RemoteMediaCallbacks, and the same order holds for each
        // event that reaches both.
        Iterator it = RemoteMediaClient.getStatusListeners(this.session).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.StatusListener) it.next()).onAdBreakStatusUpdated();
        }
        Iterator it2 = this.session.callbacks.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it2.next()).onAdBreakStatusUpdated();
        }
    }

    @Override
    public final void onMetadataUpdated() {
        // updateSessionState runs before any listener is notified, and only onMetadataUpdated and
        // onStatusUpdated call it.
        updateSessionState();
        Iterator it = RemoteMediaClient.getStatusListeners(this.session).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.StatusListener) it.next()).onMetadataUpdated();
        }
        Iterator it2 = this.session.callbacks.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it2.next()).onMetadataUpdated();
        }
    }

    @Override
    public final void onQueueStatusUpdated() {
        Iterator it = RemoteMediaClient.getStatusListeners(this.session).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.StatusListener) it.next()).onQueueStatusUpdated();
        }
        Iterator it2 = this.session.callbacks.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it2.next()).onQueueStatusUpdated();
        }
    }

    @Override
    public final void onStatusUpdated() {
        updateSessionState();
        // Progress trackers are refreshed after updateSessionState and before any listener hears
        // of the new status; no other event here touches them.
        RemoteMediaClient.updateAllProgressTrackers(this.session);
        Iterator it = RemoteMediaClient.getStatusListeners(this.session).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.StatusListener) it.next()).onStatusUpdated();
        }
        Iterator it2 = this.session.callbacks.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it2.next()).onStatusUpdated();
        }
    }

    @Override
    public final void onPreloadStatusUpdated() {
        Iterator it = RemoteMediaClient.getStatusListeners(this.session).iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.StatusListener) it.next()).onPreloadStatusUpdated();
        }
        Iterator it2 = this.session.callbacks.iterator();
        while (it2.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it2.next()).onPreloadStatusUpdated();
        }
    }

    @Override
    public final void onQueueRefreshed() {
        // Only RemoteMediaCallbacks receive this event; StatusListeners are not called.
        Iterator it = this.session.callbacks.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onQueueRefreshed();
        }
    }

    @Override
    public final void onItemsRemoved(int[] iArr) {
        Iterator it = this.session.callbacks.iterator();
        // The same iArr reaches each callback in turn, so a change one callback makes to it is
        // seen by the callbacks after it.
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onItemsRemoved(iArr);
        }
    }

    @Override
    public final void onMediaError(MediaError mediaError) {
        Iterator it = this.session.callbacks.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onMediaError(mediaError);
        }
    }

    @Override
    public final void onItemIdsReceived(int[] iArr) {
        Iterator it = this.session.callbacks.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onItemIdsReceived(iArr);
        }
    }

    @Override
    public final void onItemsInserted(int[] iArr, int i) {
        Iterator it = this.session.callbacks.iterator();
        // The int sent with the inserted ids is forwarded unchanged; the dispatcher does no range
        // check on it.
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onItemsInserted(iArr, i);
        }
    }

    @Override
    public final void onItemsUpdated(int[] iArr) {
        Iterator it = this.session.callbacks.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onItemsUpdated(iArr);
        }
    }

    @Override
    public final void onItemsReceived(MediaQueueItem[] items) {
        Iterator it = this.session.callbacks.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onItemsReceived(items);
        }
    }

    @Override
    public final void onItemsReordered(List list, List list2, int i) {
        // Both lists go to each callback as the same objects; no copy is made per callback.
        Iterator it = this.session.callbacks.iterator();
        while (it.hasNext()) {
            ((RemoteMediaClient.RemoteMediaCallback) it.next()).onItemsReordered(list, list2, i);
        }
    }

    public final void updateSessionState() {
        RemoteMediaClient.getCallbackStub(this.session);
    }
}
