/*
 * Asks for a room password twice in a centered popup, checks it, and passes it to the caller.
 * onCreate wires debounced clicks on two visibility toggles, cancel and confirm. Confirm invokes
 * the callback and dismisses only when every check passes.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomPwBinding
import app.util2.ToastUtils
import app.util2.setDebouncedClick

class ReRoomPwDialog(context: Context, private val onClick: (String) -> Unit) :
    CenterPopupView(context) {
    /**
     * Checks run in order and stop at the first failure with a warning toast, leaving the dialog
     * open: whitespace-only input, then fewer than 4 characters, then a mismatch between the two
     * fields.
     */
    private fun onSureClick(v: View) {
        if(mBind.etPassword.text.toString().trim().isBlank()){
            ToastUtils.showWarning("请输入房间密码")
            return
        }
        if(mBind.etPassword.text.toString().length<4){
            ToastUtils.showWarning("房间密码必须四位数字")
            return
        }
        if(mBind.etPassword.text.toString()!=mBind.etPasswordRe.text.toString()){
            ToastUtils.showWarning("两次房间密码不一致")
            return
        }
        // The untrimmed text is passed on, so surrounding spaces that passed the checks reach the
        // callback.
        onClick.invoke(mBind.etPassword.text.toString())
        dismiss()
    }

    private fun onRePasswordToggleClick(v: View) {
        // Selection is flipped first, so a selected icon means the text is shown plainly and an
        // unselected one means it is masked.
        mBind.ivShowPasswordRe.isSelected = !mBind.ivShowPasswordRe.isSelected
        if (mBind.ivShowPasswordRe.isSelected) {
            mBind.etPasswordRe.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            mBind.etPasswordRe.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun onPasswordToggleClick(v: View) {
        mBind.ivShowPassword.isSelected = !mBind.ivShowPassword.isSelected
        if (mBind.ivShowPassword.isSelected) {
            mBind.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            mBind.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Bound lazily on first use in onCreate, after popupImplView has been inflated; the click
     * handlers read it only after that.
     */
    private val mBind: DialogRoomPwBinding by lazy {
        DialogRoomPwBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBind.ivShowPassword.setDebouncedClick(onClick = ::onPasswordToggleClick)
        mBind.ivShowPasswordRe.setDebouncedClick(onClick = ::onRePasswordToggleClick)
        mBind.tvCancel.setDebouncedClick(onClick = ::onCancelClick)
        mBind.tvSure.setDebouncedClick(onClick = ::onSureClick)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_pw
    }

}
