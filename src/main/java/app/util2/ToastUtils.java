/*
 * Shows centered toasts through Toaster, each variant choosing its own layout resource for the
 * style; null text is ignored, and showBlank does nothing.
 */
package app.util2;

import android.view.Gravity;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.CustomToastStyle;

import me.ktx.helper.R;

public abstract class ToastUtils {
    /**
     * Has an empty body, so calls have no effect whatever text is passed.
     */
    public static final void showBlank(String text) {

    }

    public static final void showToast(String text) {
        if (text == null) {
            return;
        }
        // A fresh ToastParams and style are built on every call, so no state is shared between
        // toasts.
        ToastParams params = new ToastParams();
        params.text = text;
        // The layout resource gives the toast its look, while the gravity centers it on screen.
        params.style = new CustomToastStyle(R.layout.toast_bg, Gravity.CENTER);
        Toaster.show(params);
    }

    public static final void showWarning(String text) {
        if (text == null) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = text;
        params.style = new CustomToastStyle(R.layout.toast_warn, Gravity.CENTER);
        Toaster.show(params);
    }

    public static final void showSuccess(String text) {
        if (text == null) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = text;
        params.style = new CustomToastStyle(R.layout.toast_success, Gravity.CENTER);
        Toaster.show(params);
    }

    public static final void showError(String text) {
        if (text == null) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = text;
        params.style = new CustomToastStyle(R.layout.toast_error, Gravity.CENTER);
        Toaster.show(params);
    }
}
