/*
 * Same flow as the day picker, but the wheel shows only two columns and both constructor values
 * are optional. By default there is no listener and defaultDate is -1, so OK just closes and the
 * wheel gets no default or range. The result is still the wheel's full millisecond reading.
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
class SelectYearMonDialog(
    context: Context,
    private val defaultDate: Long = -1,
    private val mOnListingListener: ((Long) -> Unit)? = null,
) : BottomPopupView(context) {

    private val mBind by lazy {
        DialogSelectTimeBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        setDebouncedClickListeners(arrayOf(mBind.btnClose, mBind.btnOk)) { v ->
            when (v) {
                mBind.btnClose -> {
                    dismiss()
                }

                // With the default null listener the value is discarded and the dialog only
                // closes.
                mBind.btnOk -> {
                    mOnListingListener?.invoke(
                        mBind.dateWheel.getMillisecond()
                    )
                    dismiss()
                }
            }
        }
        //设置年月
        mBind.dateWheel.setDisplayType(
            intArrayOf(
                0,
                1,
            )
        )
        // -1 is the constructor default, so a dialog built with only a context skips the default
        // date and the bounds; otherwise the range ends at the current time.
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
