/*
 * Centered popup that shows a scrollable box announcement with a checkbox row. Closing it through
 * the image saves whether the announcement should appear again.
 */
package com.lanvetor.live.ui.room.dialog.box

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogBoxAnnouncedBinding
import me.ktx.helper.utils.config.AppConfig

class BoxAnnouncedDialog(context: Context) : CenterPopupView(context) {

    private val mBind by lazy {
        DialogBoxAnnouncedBinding.bind(
            popupImplView
        )
    }

    override fun onCreate() {
        super.onCreate()
        mBind.tvBoxAnnouncement.movementMethod = ScrollingMovementMethod.getInstance()
        mBind.ivBoxAnnouncement.setOnClickListener {
            // A checked box means don't show it again, so the stored flag is the inverse: checked
            // stores false.
            AppConfig.showBoxAnnouncement = !mBind.vCheck.isChecked
            dismiss()
        }
        // Tapping anywhere on the row toggles the checkbox.
        mBind.llBoxCheck.setOnClickListener {
            mBind.vCheck.isChecked = !mBind.vCheck.isChecked
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_box_announced
    }
}
