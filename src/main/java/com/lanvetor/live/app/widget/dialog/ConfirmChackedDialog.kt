/*
 * Confirmation popup that shows the given text with a checkbox, and runs the callback and then
 * closes when confirmed. Each checkbox change is written straight into an AppConfig switch, so it
 * sticks even if the user cancels.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import app.util2.setDebouncedClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogConfirmCheckBinding
import me.ktx.helper.utils.config.AppConfig

class ConfirmChackedDialog(context: Context, private val text: CharSequence,private val type: Int,
  private val onClick: () -> Unit) : CenterPopupView(context) {
    private val mBind by lazy { DialogConfirmCheckBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        mBind.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        mBind.tvSure.setDebouncedClickListener {
            onClick.invoke()
            dismiss()
        }
        mBind.tvName.text = text
        // Type 0 sets showRoomSwitch and type 1 sets showScrollingSwitch. Any other type changes
        // nothing.
        mBind.cbXieyi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (type==0){
                AppConfig.showRoomSwitch = isChecked
            }else if (type==1){
                AppConfig.showScrollingSwitch = isChecked
            }
        }
        mBind.tvLoginAgree.setDebouncedClickListener {

           // Tapping the label flips the checkbox, which fires the listener above.
           mBind.cbXieyi.isChecked= !mBind.cbXieyi.isChecked
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_check
    }
}
