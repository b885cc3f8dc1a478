/*
 * Tracks one current dialog with its view, context and dialog fragment in static fields, and tears
 * them down together. dismissAll locks on the receiving manager; when the dialog's host is an
 * activity that is finishing or destroyed it leaves everything as is, otherwise it dismisses the
 * fragment, then the dialog, and clears all four references. The static theme, size, dim and
 * cancelable fields get their starting values once at class load.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;

import me.ktx.helper.utils.dialog.BaseDialogFragment;

public final class DialogManager {

    public static final DialogManager instance = new DialogManager();

    public static Dialog dialog;
    public static View view;
    public static Context context;
    public static BaseDialogFragment dialogFragment;

    public final static int sizeLimit = 8;

    public static int theme;

    public static int width;

    public static int height;

    public static float dimAmount;

    public static boolean cancelable;

    static {
        theme = android.R.style.Theme_Dialog;
        width = -3;
        height = -3;
        dimAmount = -1;
        cancelable = true;
    }

    public final void dismissAll() {
        synchronized (this) {
            if (!instance.isActivityGone(dialog)) {
                try {
                    DialogFragment fragment = dialogFragment;
                    if (fragment != null) {
                        // Failures from dismissing the fragment are swallowed so the dialog is
                        // still dismissed and the fields still cleared.
                        fragment.dismissAllowingStateLoss();
                    }
                } catch (Exception exx) {
                }

                dialogFragment = null;
                Dialog currentDialog = dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }

                dialog = null;
                view = null;
                context = null;
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    public final boolean isActivityGone(Dialog dialog) {
        if (dialog != null) {
            Context context = dialog.getContext();
            if (context != null) {
                if (context instanceof Activity) {
                    // Only an Activity context is checked; a null dialog, a null context or any
                    // other context type counts as not gone.
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
