/*
 * Adapts SeekBarChangeCallback to the controller: progress changes, with the new value and the
 * flag passed alongside it, and the start and stop of a touch drag each go to the matching
 * controller method. No logic is added, so the controller sees calls in exactly the order the seek
 * bar delivers them.
 */
package app.cast.controls;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.cast.widget.SeekBarChangeCallback;

public final class SeekBarListener extends SeekBarChangeCallback {

    public final UIMediaController controller;

    public SeekBarListener(UIMediaController uIMediaController) {
        this.controller = uIMediaController;
    }

    @Override
    public final void onProgressChanged(CastSeekBar castSeekBar, int i, boolean z) {
        this.controller.onSeekBarProgressChanged(castSeekBar, i, z);
    }

    @Override
    public final void onStartTrackingTouch(CastSeekBar castSeekBar) {
        this.controller.onSeekBarStartTrackingTouch(castSeekBar);
    }

    @Override
    public final void onStopTrackingTouch(CastSeekBar castSeekBar) {
        this.controller.onSeekBarStopTrackingTouch(castSeekBar);
    }
}
