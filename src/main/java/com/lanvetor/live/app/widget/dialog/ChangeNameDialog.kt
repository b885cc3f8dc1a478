/*
 * Centered popup for editing a name: it pre-fills the input with the given name, opens the
 * keyboard, and on confirm passes the entered text to the listener before closing; cancel just
 * closes.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.showKeyboard
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.lanvetor.live.databinding.DialogChangeNameBinding

class ChangeNameDialog(
    context: Context,
    private val name: String,
    private val listener: (name: String) -> Unit
) : CenterPopupView(context) {

    private val binding by lazy { DialogChangeNameBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_change_name
    }

    override fun onCreate() {
        super.onCreate()
        binding.edit.setText(name)
        binding.edit.showKeyboard()
        // Blank input, such as "  ", only shows a warning and keeps the dialog open; otherwise the
        // untrimmed text is passed on.
        binding.tvSure.setDebouncedClickListener {
            if (binding.edit.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入昵称")
            } else {
                listener.invoke(binding.edit.text.toString())
                dismiss()
            }
        }
        binding.tvCancel.setDebouncedClickListener { dismiss() }
    }
}
