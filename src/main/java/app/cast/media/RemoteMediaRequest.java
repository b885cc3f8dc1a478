/*
 * Base for requests sent over the client's cast channel and completed as a BasePendingResult.
 * execute notifies listeners when the request is not silent, then runs the subclass's
 * performRequest while holding the client's lock. Replies arrive through the RemoteRequestCallback
 * from getCallback, which calls setResult.
 */
package app.cast.media;

import cast.client.ResultCallback;

import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;

public abstract class RemoteMediaRequest extends BasePendingResult {
    /**
     * When true, execute does not call onSendingRemoteMediaRequest on any listener or callback.
     */
    public final boolean silent;
    public final RemoteMediaClient client;
    public ResultCallback callback;

    public RemoteMediaRequest(RemoteMediaClient remoteMediaClient, boolean z) {
        super(null);
        this.client = remoteMediaClient;
        this.silent = z;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new StatusOnlyResult(this, status);
    }

    public final void execute() {
        // Listeners are only told about the request when it is not silent
        if (!this.silent) {
            Iterator it = RemoteMediaClient.getStatusListeners(this.client).iterator();
            while (it.hasNext()) {
                ((RemoteMediaClient.StatusListener) it.next()).onSendingRemoteMediaRequest();
            }
            Iterator it2 = this.client.callbacks.iterator();
            while (it2.hasNext()) {
                ((RemoteMediaClient.RemoteMediaCallback) it2.next()).onSendingRemoteMediaRequest();
            }
        }
        try {
            // Holding getLock serializes performRequest with any other code that locks the same
            // object on the client.
            synchronized (RemoteMediaClient.getLock(this.client)) {
                performRequest();
            }
        } catch (zzao e) {
            // A zzao thrown while sending completes this request at once with status 2100 instead
            // of propagating.
            setResult(new StatusOnlyResult(this, new Status(2100)));
        }
    }

    public final ResultCallback getCallback() {
        // Created on first use and then reused, so every call returns the same callback for this
        // request.
        if (this.callback == null) {
            this.callback = new RemoteRequestCallback(this);
        }
        return this.callback;
    }

    public abstract void performRequest() throws zzao;
}
