/*
 * Ties a ProgressBar to the media client given by the base class. Attaching a session registers
 * this object as a progress listener at the stored period. Detaching removes it. Every callback
 * ends in OooO0o, which redraws the bar from the client's current values.
 */
package com.google.android.gms.internal.cast;

import android.widget.ProgressBar;

// Keeps a progress bar in step with the current media position.
public final class o000O0o extends app.cast.controls.OooO00o_2 implements app.cast.media.OooO_2.OooO_3 {
    public final ProgressBar OooO0O0;
    public final long OooO0OO;

    public o000O0o(ProgressBar progressBar, long periodMs) {
        this.OooO0O0 = progressBar;
        this.OooO0OO = periodMs;
        // Starts empty with max 1 and progress 0, so nothing shows as filled before a session
        // attaches.
        progressBar.setMax(1);
        progressBar.setProgress(0);
    }

    @Override
    public final void OooO0O0() {
        this.OooO0o();
    }

    @Override
    public final void OooO0o0() {
        app.cast.media.OooO_2 remoteMediaClient = this.OooO00o();
        if (remoteMediaClient != null)
            remoteMediaClient.Oooo0o(this);
        // The listener is removed while OooO00o can still return the client; then the base class
        // runs and the bar is redrawn.
        super.OooO0o0();
        this.OooO0o();
    }

    @Override
    public final void onProgressUpdated(long position, long duration) {
        this.OooO0o();
    }

    @Override
    public final void OooO0Oo(app.cast.session.OooO0o_2 castSession) {
        // The base class gets the session first; then the client is fetched and registered using
        // the period given to the constructor.
        super.OooO0Oo(castSession);
        app.cast.media.OooO_2 remoteMediaClient = this.OooO00o();
        if (remoteMediaClient != null)
            remoteMediaClient.OooO0OO(this, this.OooO0OO);
        this.OooO0o();
    }

    public final void OooO0o() {
        app.cast.media.OooO_2 remoteMediaClient = this.OooO00o();
        // Shows an empty bar when there is no client, OooOOo0 is false or OooOOoo is true.
        // Otherwise OooOOOo becomes the max and OooO0oO the progress, both cast from long to int,
        // so a max of 180000 and a value of 60000 show one third filled.
        if (remoteMediaClient == null || !remoteMediaClient.OooOOo0() || remoteMediaClient.OooOOoo()) {
            this.OooO0O0.setMax(1);
            this.OooO0O0.setProgress(0);
        } else {
            this.OooO0O0.setMax((int)remoteMediaClient.OooOOOo());
            this.OooO0O0.setProgress((int)remoteMediaClient.OooO0oO());
        }
    }
}
