/*
 * Callbacks for each phase of a BaseSession's lifecycle: resuming, starting, ending and
 * suspension. Failures, ends and suspensions carry an int code, while started and resuming carry a
 * String.
 */
package app.cast.session;

public interface SessionListener
{
    void onSessionResuming(final BaseSession p0, final String p1);

    void onSessionResumed(final BaseSession p0, final boolean p1);

    void onSessionResumeFailed(final BaseSession p0, final int p1);

    void onSessionStarting(final BaseSession p0);

    void onSessionStarted(final BaseSession p0, final String p1);

    void onSessionStartFailed(final BaseSession p0, final int p1);

    void onSessionEnding(final BaseSession p0);

    void onSessionEnded(final BaseSession p0, final int p1);

    void onSessionSuspended(final BaseSession p0, final int p1);
}
