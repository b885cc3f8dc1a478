/*
 * Dialog button handler that, for any button index, passes the fragment and both TracksAdapters to
 * TracksChooserDialogFragment.OooOOo0.
 */
package app.cast.media;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

public final class TracksDialogOkListener implements DialogInterface.OnClickListener {
    public final TracksAdapter firstAdapter;
    public final TracksAdapter secondAdapter;
    public final TracksChooserDialogFragment fragment;

    /**
     * Order matters: firstAdapter is always passed to OooOOo0 before secondAdapter, matching the
     * order given here.
     */
    public TracksDialogOkListener(TracksChooserDialogFragment tracksChooserDialogFragment, TracksAdapter tracksAdapter, TracksAdapter tracksAdapter2) {
        this.fragment = tracksChooserDialogFragment;
        this.firstAdapter = tracksAdapter;
        this.secondAdapter = tracksAdapter2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TracksChooserDialogFragment.OooOOo0(this.fragment, this.firstAdapter, this.secondAdapter);
    }
}
