/*
 * Abstract receiver for session state changes with a SessionState, status updates as two ints, and
 * failed requests by int code.
 */
package app.cast.session;

import com.google.android.gms.cast.SessionState;

public abstract class SessionStateCallback
{
    public abstract void onSessionStateChanged(final int p0, final SessionState p1);

    public abstract void onStatusUpdated(final int p0, final int p1);

    public abstract void onRequestFailed(final int p0);
}
