/*
 * Watches cast session lifecycle events for an ExpandedControllerActivity and finishes the
 * activity when a session ends, whatever the reason code. Starting, started, start failure,
 * resuming, resumed, resume failure, ending and suspension do nothing here, so the activity stays
 * open through a suspension or a failed resume. The second constructor argument is not kept.
 */
package app.cast.widget;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import app.cast.session.BaseSession;
import app.cast.session.SessionListener;

public final class ExpandedSessionListener implements SessionListener {

    public final ExpandedControllerActivity activity;

    public ExpandedSessionListener(ExpandedControllerActivity expandedControllerActivity, ControllerHostBase controllerHostBase) {
        this.activity = expandedControllerActivity;
    }

    @Override
    public final void onSessionEnded(BaseSession baseSession, int i) {
        this.activity.finish();
    }

    @Override
    public final void onSessionEnding(BaseSession baseSession) {
    }

    @Override
    public final void onSessionResumeFailed(BaseSession baseSession, int i) {
    }

    @Override
    public final void onSessionResumed(BaseSession baseSession, boolean z) {
    }

    @Override
    public final void onSessionResuming(BaseSession baseSession, String str) {
    }

    @Override
    public final void onSessionStartFailed(BaseSession baseSession, int i) {
    }

    @Override
    public final void onSessionStarted(BaseSession baseSession, String str) {
    }

    @Override
    public final void onSessionStarting(BaseSession baseSession) {
    }

    @Override
    public final void onSessionSuspended(BaseSession baseSession, int i) {
    }
}
