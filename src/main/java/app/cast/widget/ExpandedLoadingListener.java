/*
 * Relays RemoteMediaClient status callbacks to an ExpandedControllerActivity through static
 * helpers on that activity. Status and metadata updates each go to one helper, a loading start
 * puts the framework's loading string into a text view obtained from the activity, and a
 * session-state change either finishes the activity or resets its flag and calls two helpers.
 * Queue and preload updates are ignored. The second constructor argument is not kept.
 */
package app.cast.widget;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import app.cast.media.RemoteMediaClient;

public final class ExpandedLoadingListener implements RemoteMediaClient.StatusListener {

    public final ExpandedControllerActivity activity;

    public ExpandedLoadingListener(ExpandedControllerActivity expandedControllerActivity, SuspendRunnable suspendRunnable) {
        this.activity = expandedControllerActivity;
    }

    @Override
    public final void onStatusUpdated() {
        ExpandedControllerActivity.OoooO0(this.activity);
    }

    @Override
    public final void onMetadataUpdated() {
        ExpandedControllerActivity.OoooO00(this.activity);
    }

    @Override
    public final void onQueueStatusUpdated() {
    }

    @Override
    public final void onLoadingStarted() {
        ExpandedControllerActivity.Oooo0o(this.activity).setText(this.activity.getResources().getString(R.string.cast_expanded_controller_loading));
    }

    @Override
    public final void onSessionStateChanged() {
        RemoteMediaClient client = ExpandedControllerActivity.Oooo0oO(this.activity);
        if (client == null || !client.hasMediaSession()) {
            // The activity's Oooo0oo flag decides whether losing the media session closes it; when
            // the flag is set the activity stays open.
            if (!this.activity.Oooo0oo) {
                this.activity.finish();
            }
            return;
        }
        // Cleared once a session exists again, so a later loss of the session finishes the
        // activity.
        this.activity.Oooo0oo = false;
        ExpandedControllerActivity.Oooo(this.activity);
        ExpandedControllerActivity.OoooO0(this.activity);
    }

    @Override
    public final void onPreloadStatusUpdated() {
    }
}
