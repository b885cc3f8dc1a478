/*
 * Shows a centered upgrade popup. It writes the room name, nickname and a card line from the
 * CharmLevelUpgradeModel into text views, and it loads a fixed remote background image into ivBg
 * with Coil. The popup closes when that background is tapped.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.event.CharmLevelUpgradeModel
import com.lanvetor.live.databinding.DialogFragmentVipUpgradeBinding
import coil.Coil
import coil.request.ImageRequest
import app.util2.setDebouncedClickListener

class VipUpdateDialog(context: Context, val model: CharmLevelUpgradeModel) : CenterPopupView(context) {

    private val mBind by lazy { DialogFragmentVipUpgradeBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.dialog_fragment_vip_upgrade

    override fun onCreate() {
        super.onCreate()

        // Tapping the background image is what closes the popup. The debounced listener ignores
        // quick repeat taps.
        mBind.ivBg.setDebouncedClickListener {
            dismiss()
        }
        mBind.tvRoom.text = "房间：${model.roomName}"
        val bgView = mBind.ivBg
        // enqueue runs asynchronously, so the text views are filled right away and the image
        // appears only when the load finishes.
        Coil.imageLoader(bgView.context).enqueue(
            ImageRequest.Builder(bgView.context)
                .data("https://file.live.example/chatRoom/room-upgrade.png")
                .target(bgView)
                .build()
        )
        mBind.tvName.text = model.nickname
        mBind.tvThings.text = "获得${model.name}卡"
    }

    /**
     * Caps the width at OooOOO0_2.OooOOo(context). The factor 1f leaves the value unchanged, and
     * toInt then drops any fraction.
     */
    override fun getMaxWidth() = (OooOOO0_2.OooOOo(context) * 1f).toInt()

}
