/*
 * Shows a bottom sheet with a date wheel limited to dates at least eighteen years ago, and on OK
 * passes the chosen date, formatted as yyyy-MM-dd, to the optional listener before closing.
 */
package com.lanvetor.live.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.icu.util.Calendar
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogSelectBirthdayBinding
import app.util2.formatTime
import app.util2.setDebouncedClickListener

@SuppressLint("ViewConstructor")
class SelectBirthdayDialog(
    context: Context,
    //日期回调方法
    private val mOnListingListener: ((String) -> Unit)?,
) : BottomPopupView(context) {

    /**
     * Bound on first access to popupImplView, the view the popup inflates from getImplLayoutId, so
     * it is first touched inside onCreate.
     */
    private val mBind: DialogSelectBirthdayBinding by lazy {
        DialogSelectBirthdayBinding.bind(popupImplView)
    }

    /**
     * Calendar subtracts whole years and keeps month and day, so someone born exactly 18 years ago
     * today is still selectable.
     */
    private fun getTimeMinus18Years(): Long {
        val instance: Calendar = Calendar.getInstance()
        instance.add(Calendar.YEAR, -18)
        return instance.timeInMillis
    }

    override fun onCreate() {
        super.onCreate()
        //取消点击
        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }
        //好的点击
        mBind.btnOk.setDebouncedClickListener {
            //如果监听器不为空，那么将格式化后的日期回调到监听器中
            mOnListingListener?.invoke(
                formatTime(
                    mBind.dateWheel.getMillisecond(),
                    "yyyy-MM-dd"
                )
            )
            dismiss()
        }
        //设置年月日
        mBind.dateWheel.setDisplayType(intArrayOf(0, 1, 2))
        mBind.dateWheel.setMaxMillisecond(getTimeMinus18Years())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_birthday
    }
}
