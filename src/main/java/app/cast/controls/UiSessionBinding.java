/*
 * Base for per-view bindings: attachSession stores the session's media client and detachSession
 * clears it. Both update hooks do nothing unless overridden.
 */
package app.cast.controls;

import app.cast.media.RemoteMediaClient;
import app.cast.session.CastSession;

public abstract class UiSessionBinding {
    public RemoteMediaClient remoteMediaClient;

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public void onMediaStatusChanged() {
    }

    public void attachSession(CastSession castSession) {
        // A null session clears the client, the same as detachSession.
        remoteMediaClient = castSession != null ? castSession.getMediaChannel() : null;
    }

    public void onRemoteProgressChanged() {
    }

    public void detachSession() {
        remoteMediaClient = null;
    }
}
