/*
 * Base for a media control channel that keeps outstanding RequestTracker instances in a
 * synchronized list. failPendingRequests fails every tracked request with status 2002.
 */
package cast.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class MediaChannelBase extends BaseCastChannel {

    public final List pendingRequests;

    public MediaChannelBase(String namespace, String someTag, String arg) {
        // The channel tag passed to the base class is always "MediaControlChannel".
        super(namespace, "MediaControlChannel", null);
        this.pendingRequests = Collections.synchronizedList(new ArrayList());

    }

    public final List getPendingRequests() {
        return this.pendingRequests;
    }

    public final void failPendingRequests() {
        // Iterating a synchronizedList requires holding its monitor by hand. Concurrent adds from
        // other threads block until the loop finishes, so no ConcurrentModificationException
        // occurs.
        synchronized (this.pendingRequests){
            Iterator iterator = this.pendingRequests.iterator();

            while (iterator.hasNext()) {
                RequestTracker request = (RequestTracker)iterator.next();
                request.failRequest(2002);
            }
        }
    }

    public final void addPendingRequest(RequestTracker request) {
        this.pendingRequests.add(request);
    }
}
