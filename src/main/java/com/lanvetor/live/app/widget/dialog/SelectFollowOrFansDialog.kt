/*
 * Attached popup offering three filter choices; each tap reports a fixed index and Chinese label
 * to onClick, then closes: 0 for all, 1 for following, 2 for fans.
 */
package com.lanvetor.live.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogSelectFollowFansBinding
import app.util2.setDebouncedClickListener

@SuppressLint("ViewConstructor")
class SelectFollowOrFansDialog(

    context: Context,

    private val onClick: (index: Int, title: String) -> Unit

) : AttachPopupView(context) {

    private val mBing: DialogSelectFollowFansBinding by lazy {
        DialogSelectFollowFansBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // Each handler calls onClick before dismiss, so if the callback throws the popup stays
        // open.
        mBing.tvFans.setDebouncedClickListener {
            onClick(2, "我的粉丝")
            dismiss()
        }
        mBing.tvFocus.setDebouncedClickListener {
            onClick(1, "我的关注")
            dismiss()
        }
        mBing.tvAll.setDebouncedClickListener {
            onClick(0, "全部")
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_follow_fans
    }
}
