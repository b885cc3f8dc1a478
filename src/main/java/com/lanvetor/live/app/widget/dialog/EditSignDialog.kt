/*
 * Bottom popup for editing the user's personal signature. It prefills the field and opens the
 * keyboard, then keeps a character counter against a limit of 60. When OK is pressed with
 * non-blank input, it passes the entered text to listener.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.showKeyboard
import com.lanvetor.live.databinding.DialogEditSignBinding
import com.lanvetor.live.models.UserModel

/**
 * 编辑签名弹窗
 */
class EditSignDialog constructor(
    context: Context, private val userData: UserModel,
    private val listener: ((String) -> Unit)?
) :
    BottomPopupView(context) {
    /**
     * The binding is lazy, so it is created on first access inside onCreate, once popupImplView
     * exists.
     */
    private val bindingLazy: Lazy<DialogEditSignBinding> = lazy { DialogEditSignBinding.bind(popupImplView) }
    private val mBind get() = bindingLazy.value

    override fun getImplLayoutId(): Int = R.layout.dialog_edit_sign

    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener { dismiss() }
        mBind.btnOk.setDebouncedClickListener {
            // 判断一下输入值
            if (mBind.etSign.text.toString().trim().isNotBlank()) {
                // The untrimmed text is passed on, because the trim only decides blankness; " hi "
                // is delivered with its spaces.
                listener?.let { it(mBind.etSign.text.toString()) }
                dismiss()
            } else {
                ToastUtils.showWarning("请输入签名")
            }
        }
        // The watcher is added after setText, so the counter does not reflect the prefilled
        // signature until the first edit.
        mBind.etSign.setText(userData.personalSignature)
        mBind.etSign.showKeyboard()
        mBind.etSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as zero, so three spaces show 0/60 while " ab" shows
                // 3/60.
                if (s.isNullOrEmpty() || s.toString().isBlank()) {
                    mBind.tvCount.text = "0/60"
                } else {
                    mBind.tvCount.text = "${s.toString().length}/60"
                }
            }

        })
    }
}
