/*
 * Bottom sheet for choosing between two sex values, 0 and 1, kept in a mutable field that starts
 * as the caller's value. Option taps repaint both options and update the field; only OK reports it
 * to onSelectSex, and Close drops the choice.
 */
package com.lanvetor.live.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogSelectSexBinding
import app.util2.setDebouncedClickListener

@SuppressLint("ViewConstructor")
class SelectSexDialog(
    context: Context,
    private var sex: Int,
    private val onSelectSex: (sex: Int) -> Unit
) : BottomPopupView(context) {

    private val mBind: DialogSelectSexBinding by lazy {
        DialogSelectSexBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        //好的点击
        mBind.btnOk.setDebouncedClickListener {
            onSelectSex(sex)
            dismiss()
        }
        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }
        // The chosen option gets its colour as background with white text, while the other gets a
        // white background with its colour as text; the second handler mirrors this.
        mBind.btnBoy.setDebouncedClickListener {
            mBind.btnBoy.setBackgroundColor(Color.parseColor("#7DCCFF"))
            mBind.tvBoy.setTextColor(Color.parseColor("#FFFFFF"))
            mBind.btnGirl.setBackgroundColor(Color.parseColor("#FFFFFF"))
            mBind.tvGirl.setTextColor(Color.parseColor("#FFA1F2"))
            sex = 0
        }
        mBind.btnGirl.setDebouncedClickListener {
            mBind.btnBoy.setBackgroundColor(Color.parseColor("#FFFFFF"))
            mBind.tvBoy.setTextColor(Color.parseColor("#7DCCFF"))
            mBind.btnGirl.setBackgroundColor(Color.parseColor("#FFA1F2"))
            mBind.tvGirl.setTextColor(Color.parseColor("#FFFFFF"))
            sex = 1
        }
        // Paints the starting state like the handlers; the else branch covers 1 and any other
        // value, so 2 shows the second option highlighted while sex stays 2 until a tap.
        if (sex == 0) {
            mBind.btnBoy.setBackgroundColor(Color.parseColor("#7DCCFF"))
            mBind.tvBoy.setTextColor(Color.parseColor("#FFFFFF"))
            mBind.btnGirl.setBackgroundColor(Color.parseColor("#FFFFFF"))
            mBind.tvGirl.setTextColor(Color.parseColor("#FFA1F2"))
        } else {
            mBind.btnBoy.setBackgroundColor(Color.parseColor("#FFFFFF"))
            mBind.tvBoy.setTextColor(Color.parseColor("#7DCCFF"))
            mBind.btnGirl.setBackgroundColor(Color.parseColor("#FFA1F2"))
            mBind.tvGirl.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_sex
    }
}
