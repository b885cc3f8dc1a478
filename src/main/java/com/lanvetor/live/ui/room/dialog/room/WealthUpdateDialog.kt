/*
 * Shows a centered popup for a WealthLevelUpgradeModel. Two Coil requests load the model's
 * upgradeImg into the background and its avatar into the head view. The nickname goes into tvName,
 * and tapping the background dismisses the popup.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.event.WealthLevelUpgradeModel
import com.lanvetor.live.databinding.DialogFragmentWealthUpgradeBinding
import coil.Coil
import coil.request.ImageRequest
import app.util2.setDebouncedClickListener

class WealthUpdateDialog(context: Context, val model: WealthLevelUpgradeModel) : CenterPopupView(context) {

    private val mBind by lazy { DialogFragmentWealthUpgradeBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.dialog_fragment_wealth_upgrade

    override fun onCreate() {
        super.onCreate()

        // The debounced listener keeps quick repeat taps on the background from calling dismiss
        // again.
        mBind.ivBg.setDebouncedClickListener {
            dismiss()
        }
        val bgView = mBind.ivBg
        // Both image requests are queued asynchronously and can finish in either order. Each one
        // targets only its own view, and the text is set without waiting for either.
        Coil.imageLoader(bgView.context).enqueue(
            ImageRequest.Builder(bgView.context)
                .data(model.upgradeImg)
                .target(bgView)
                .build()
        )
        val headView = mBind.ivHead
        Coil.imageLoader(headView.context).enqueue(
            ImageRequest.Builder(headView.context)
                .data(model.avatar)
                .target(headView)
                .build()
        )
        mBind.tvName.text = model.nickname
    }

    /**
     * The width cap is the value of OooOOO0_2.OooOOo(context), unchanged by the 1f factor and
     * truncated by toInt.
     */
    override fun getMaxWidth() = (OooOOO0_2.OooOOo(context) * 1f).toInt()


}
