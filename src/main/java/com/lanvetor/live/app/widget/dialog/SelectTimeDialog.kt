/*
 * Bottom sheet with a year-month-day wheel that returns the picked moment as epoch milliseconds to
 * an optional listener on OK; Close only dismisses. A defaultDate of -1 leaves the wheel without a
 * default or range.
 */
package com.lanvetor.live.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogSelectTimeBinding
import app.util2.currentTimeMillis
import app.util2.setDebouncedClickListeners

@SuppressLint("ViewConstructor")
class SelectTimeDialog(
    context: Context,
    private val defaultDate: Long,
    private val mOnListingListener: ((Long) -> Unit)?,
) : BottomPopupView(context) {

    private val mBind by lazy {
        DialogSelectTimeBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // One debounced listener serves both buttons and dispatches on which view was clicked.
        setDebouncedClickListeners(arrayOf(mBind.btnClose, mBind.btnOk)) { v ->
            when (v) {
                mBind.btnClose -> {
                    dismiss()
                }

                mBind.btnOk -> {
                    mOnListingListener?.invoke(mBind.dateWheel.getMillisecond())
                    dismiss()
                }
            }
        }
        //设置年月日
        mBind.dateWheel.setDisplayType(
            intArrayOf(
                0,
                1,
                2
            )
        )
        // Only a real default date sets the starting value and a range ending at the current time;
        // 3600 * 24 is Int (86400), but the Long factor makes the product Long, so it does not
        // overflow.
        if (defaultDate != -1L) {
            mBind.dateWheel.setDefaultMillisecond(defaultDate)
            mBind.dateWheel.setMinMillisecond(currentTimeMillis() - (3600 * 24 * 21600000L))
            mBind.dateWheel.setMaxMillisecond(currentTimeMillis())
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_time
    }
}
