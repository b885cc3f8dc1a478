/*
 * Immutable snapshot of a session: connection flag, state, application and session ids, a
 * MediaSessionCompat token and two flags. Constructor parameters come in a different order from
 * the fields, so callers pass isConnected and state first and the two flags last.
 */
package app.cast.media;

import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionInfo {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final String sessionId;
    public final MediaSessionCompat.Token token;
    public final String applicationId;
    public final boolean isConnected;
    public final int state;

    public MediaSessionInfo(boolean isConnected, int state, String applicationId, String sessionId, MediaSessionCompat.Token token, boolean primaryFlag, boolean secondaryFlag) {
        this.isConnected = isConnected;
        this.state = state;
        this.applicationId = applicationId;
        this.sessionId = sessionId;
        this.token = token;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }
}
