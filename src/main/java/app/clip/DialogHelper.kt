package app.clip

import android.content.Context
import callback.PopupListener
import com.lxj.xpopup.core.BasePopupView
import me.ktx.helper.widget.dialog.CommonDialog
import popup.PopupBuilder

object DialogHelper {


    var showing = false


    /**
     * Shows a confirm dialog.
     */
    fun showConfirm(
        context: Context,
        title: CharSequence = "",
        content: CharSequence = "",
        sureBtn: String = "确认",
        cancelBtn: String = "取消",
        cancelable: Boolean = true,
        cancelCallback: (() -> Unit)? = null,
        callback: (() -> Unit)? = null
    ) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(cancelable)
            .dismissOnBackPressed(true)
            .setPopupCallback(SimpleDialogListener(cancelCallback, cancelable))
            .asCustom(
                CommonDialog(
                    context,
                    title,
                    content,
                    sureBtn,
                    cancelBtn,
                    cancelCallback = cancelCallback,
                    sureCallback = callback
                )
            )
            .show()
    }


    /** showConfirm under the name some callers use. */
    fun showConfirmDialog(
        context: Context,
        title: CharSequence = "",
        content: CharSequence = "",
        sureBtn: String = "确认",
        callback: (() -> Unit)? = null
    ) = showConfirm(context, title, content, sureBtn, callback = callback)

    /**
     * Shows a confirm dialog; with [once] set, nothing is shown while [showing] is set.
     */
    fun showConfirmOnce(
        context: Context,
        title: CharSequence = "",
        content: CharSequence = "",
        sureBtn: String = "确认",
        cancelBtn: String = "取消",
        cancelable: Boolean = true,
        once: Boolean = false,
        cancelCallback: (() -> Unit)? = null,
        callback: (() -> Unit)? = null
    ) {
        // With once false this check is skipped, but showing is still set below. A later once-call
        // is then blocked until this dialog is dismissed.
        if (once && showing) return
        showing = true
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(cancelable)
            .dismissOnBackPressed(true)
            .setPopupCallback(ExclusiveDialogListener(cancelCallback, cancelable))
            .asCustom(
                CommonDialog(
                    context,
                    title,
                    content,
                    sureBtn,
                    cancelBtn,
                    cancelCallback = cancelCallback,
                    sureCallback = callback
                )
            )
            .show()
    }


    /**
     * The cancel callback doubles as the close callback. A back press runs it. If cancelable,
     * every dismiss runs it too, including an outside touch.
     */
    private class SimpleDialogListener(
        private val function: (() -> Unit)?,
        private val cancelable: Boolean
    ) : PopupListener() {
        override fun onBackPressed(view: BasePopupView?): Boolean {
            function?.invoke()
            return super.onBackPressed(view)
        }

        override fun onClickOutside(view: BasePopupView?) {
            super.onClickOutside(view)

            // A tap outside cancels only when cancelable; the buttons run their own callbacks.
            if (cancelable) {
                function?.invoke()
            }
        }
    }

    /**
     * Same callbacks as SimpleDialogListener, plus clearing showing once the dialog is dismissed.
     */
    private class ExclusiveDialogListener(
        private val function: (() -> Unit)?,
        private val cancelable: Boolean
    ) : PopupListener() {

        override fun onBackPressed(view: BasePopupView?): Boolean {
            function?.invoke()
            return super.onBackPressed(view)
        }

        override fun onClickOutside(view: BasePopupView?) {
            super.onClickOutside(view)

            if (cancelable) {
                function?.invoke()
            }
        }

        override fun onDismiss(view: BasePopupView?) {
            super.onDismiss(view)
            // Cleared when the dialog closes, so once blocks calls while the dialog is visible.
            showing = false
        }
    }
}
