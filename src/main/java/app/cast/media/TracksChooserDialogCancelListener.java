/*
 * Dialog button handler that cancels the object returned by TracksChooserDialogFragment.OooOOOO
 * and then passes null to OooOOOo.
 */
package app.cast.media;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

public final class TracksChooserDialogCancelListener implements DialogInterface.OnClickListener {
    public final TracksChooserDialogFragment fragment;

    public TracksChooserDialogCancelListener(TracksChooserDialogFragment tracksChooserDialogFragment) {
        fragment = tracksChooserDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When OooOOOO returns null, neither cancel nor OooOOOo runs.
        if (TracksChooserDialogFragment.OooOOOO(this.fragment) != null) {
            TracksChooserDialogFragment.OooOOOO(this.fragment).cancel();
            TracksChooserDialogFragment.OooOOOo(this.fragment, null);
        }
    }
}
