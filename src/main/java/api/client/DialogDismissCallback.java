/*
 * Callback that, when dispatched, tells the owning lifecycle callback its dialog is done, then
 * closes the updating dialog if it is still showing.
 */
package api.client;

import android.app.Dialog;

public final class DialogDismissCallback extends Callback {
    public final ConnectionErrorHandler parent;
    public final Dialog dialog;

    public DialogDismissCallback(ConnectionErrorHandler parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void dispatch() {
        ResolutionLifecycleCallback.dismissDialogFor(parent.lifecycle);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
