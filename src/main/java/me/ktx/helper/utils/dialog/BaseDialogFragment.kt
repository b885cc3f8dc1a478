/*
 * Provides a DialogFragment whose dialog and content view are handed in rather than built by
 * subclasses. onCreate creates a Dialog with the fragment's theme, onCreateDialog returns it, and
 * onCreateView returns whatever view setView stored, so setView must come before the view is
 * created or the content is null. Dismiss and cancel events are forwarded to the stored listeners,
 * and onStart passes the window to configureWindow.
 */
package me.ktx.helper.utils.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * 仅作为扩展，不要拿来做其他的操作
 */
open class BaseDialogFragment : DialogFragment() {
    private var view: View? = null
    private var dialog: Dialog? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var onCancelListener: DialogInterface.OnCancelListener? = null
    private val displayName: String by lazy { tag ?: javaClass.simpleName }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created only once, so a repeated onCreate on the same instance keeps the existing
        // dialog.
        if (dialog == null) dialog = Dialog(requireContext(), theme)
        super.onCreate(savedInstanceState)
        // 恢复状态时直接关闭
        savedInstanceState?.apply { dismissAllowingStateLoss() }
    }

    /**
     * onCreate runs before this in the lifecycle, so the field is already set here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        dialog ?: throw RuntimeException("Custom Dialog is null")


    /**
     * 子类自己布局
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return view
    }


    /**
     * 使用 dismissAllowingStateLoss 关闭
     * */
    public override fun dismiss() {
        // Skips the state check, so closing after the host has saved its state does not throw.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    fun setView(view: View) {
        this.view = view
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        onDismissListener = listener
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener) {
        onCancelListener = listener
    }

    override fun onStart() {
        super.onStart()
        // getDialog() is called explicitly because the private dialog field shadows the framework
        // property.
        getDialog()?.window?.let {
            configureWindow(it)
        }
    }

    open fun configureWindow(window: Window) {

    }
}
