/*
 * Keeps weak references to active EngineResource objects keyed by Key so a resource can be found
 * while still reachable elsewhere. An entry also holds its ClientStateTracker strongly only when
 * both cache and resource are cacheable. The constructor starts a background task blocking on the
 * reference queue; when the collector enqueues an entry, cleanupRef drops it from the map and, if
 * it held a strong resource, rewraps it and hands it to the listener.
 */
package resource.cache;

import android.os.Process;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import key.Key;
import util.Preconditions;

public final class ActiveResourceCache {
    public final Map activeResources = new HashMap<>();
    public final boolean isCacheable;
    public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    public final Executor executor;
    public EngineResource.ResourceListener listener;
    /**
     * Volatile so the queue thread sees a change made on another thread; the loop checks it before
     * each blocking wait.
     */
    public volatile boolean stopped;

    public ActiveResourceCache(boolean isCacheable) {
        this(isCacheable,
                Executors.newSingleThreadExecutor(
                        new ActiveResourceThreadFactory()));
    }

    /**
     * The executor gets one long-running task looping in cleanReferenceQueue, so a single-thread
     * executor is taken over by it.
     */
    public ActiveResourceCache(boolean isCacheable, Executor monitorClearedResourcesExecutor) {
        this.isCacheable = isCacheable;
        executor = monitorClearedResourcesExecutor;

        monitorClearedResourcesExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        cleanReferenceQueue();
                    }
                });
    }

    public synchronized void activate(Key key, EngineResource resource) {
        ResourceWeakReference toPut =
                new ResourceWeakReference(key, resource, referenceQueue, isCacheable);

        // Clearing the replaced reference keeps the collector from enqueuing it later, which would
        // otherwise make cleanupRef remove the new entry stored under the same key.
        ResourceWeakReference removed = (ResourceWeakReference) activeResources.put(key, toPut);
        if (removed != null) {
            removed.releaseResource();
        }
    }

    public void cleanReferenceQueue() {
        while (!stopped) {
            try {
                // remove() blocks until a reference is enqueued; on interrupt the thread's
                // interrupt flag is set again and the loop continues while stopped is false.
                ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
                cleanupRef(ref);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized void deactivate(Key key) {
        ResourceWeakReference removed = (ResourceWeakReference) activeResources.remove(key);
        if (removed != null) {
            removed.releaseResource();
        }
    }

    public void setListener(EngineResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    /**
     * Runs on the queue thread and from getActiveResource; the key is dropped from the map, but
     * only a cacheable reference still holding a strong resource leads to a listener call.
     */
    public void cleanupRef(ResourceWeakReference ref) {
        ClientStateTracker resource;
        synchronized (this) {
            activeResources.remove(ref.key);

            if (!ref.cacheable || ref.resource == null) {
                return;
            }
            resource = ref.resource;
        }

        // the listener is notified outside the lock
        EngineResource newResource =
                new EngineResource(resource, true, false,
                        ref.key,
                        listener);
        listener.onResourceReleased(ref.key, newResource);
    }

    public synchronized EngineResource getActiveResource(Key key) {
        ResourceWeakReference activeRef = (ResourceWeakReference) activeResources.get(key);
        if (activeRef == null) {
            return null;
        }

        // An entry can outlive its referent until the queue is processed; seeing null here
        // triggers cleanup at once and the caller gets null.
        EngineResource active = (EngineResource) activeRef.get();
        if (active == null) {
            cleanupRef(activeRef);
        }
        return active;
    }

    public static class ActiveResourceThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            // Each thread is named and wrapped so it drops to background priority before running
            // its task.
            return new Thread(
                    new ThreadPriorityRunnable(this, r),
                    "glide-active-resources");
        }

        public static class ThreadPriorityRunnable implements Runnable {
            public final ActiveResourceThreadFactory factory;
            public final Runnable runnable;

            public ThreadPriorityRunnable(ActiveResourceThreadFactory factory, Runnable runnable) {
                this.factory = factory;
                this.runnable = runnable;
            }

            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }
    }

    public static final class ResourceWeakReference extends WeakReference {
        public final Key key;
        public final boolean cacheable;
        public ClientStateTracker resource;

        public ResourceWeakReference(
                Key key,
                EngineResource r,
                ReferenceQueue q,
                boolean isActiveResourceRetentionAllowed) {
            super(r, q);
            // Key must be non-null; the strong resource is kept only when the resource is
            // cacheable and retention is allowed, and then its inner resource must be non-null.
            this.key = (Key) Preconditions.checkNotNull(key);
            resource =
                    r.isCacheable() && isActiveResourceRetentionAllowed
                            ? (ClientStateTracker) Preconditions.checkNotNull(r.getResource()) : null;
            cacheable = r.isCacheable();
        }

        /**
         * Used when an entry is replaced or deactivated.
         */
        public void releaseResource() {
            resource = null;
            clear();
        }
    }
}
