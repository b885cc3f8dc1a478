// Stand-in for Toaster (com.hjq.toast, not served on Maven Central): what one toast shows.
package com.hjq.toast;

import com.hjq.toast.style.CustomToastStyle;

public class ToastParams {
    /** The text shown. */
    public CharSequence text;
    /** The look: a layout and its gravity; null shows a plain system toast. */
    public CustomToastStyle style;
}
