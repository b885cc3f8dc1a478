/*
 * Runnable that makes the seek bar send accessibility event type 4 when run, so the notification
 * can be posted to run later.
 */
package app.cast.widget;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityNotifier implements Runnable {

    public final CastSeekBar seekBar;

    public SeekBarAccessibilityNotifier(CastSeekBar castSeekBar) {
        this.seekBar = castSeekBar;
    }

    @Override
    public final void run() {
        this.seekBar.sendAccessibilityEvent(4);
    }
}
