/*
 * Shows a centered popup that collects a room password. It hands the password to onClick only when
 * the password view reports a complete entry, and then closes. Partial input is ignored, and the
 * close button dismisses without calling onClick.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogInputRoomPwBinding
import me.ktx.helper.widget.TeenModePasswordView
import app.util2.setDebouncedClickListener

class InputRoomPwDialog(context: Context, private val onClick: (pw: String) -> Unit) :
    CenterPopupView(context) {
    private val mBind: DialogInputRoomPwBinding by lazy { DialogInputRoomPwBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mBind.etPassword.setOnResultListener(object :
            TeenModePasswordView.PasswordResultListener {
            override fun onInputChanged(s: String?) {}
            override fun onInputComplete(s: String?) {
                // A null result is passed on as an empty string, so onClick never receives null.
                onClick(s ?: "")
                dismiss()
            }
        })
        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_room_pw
    }
}
