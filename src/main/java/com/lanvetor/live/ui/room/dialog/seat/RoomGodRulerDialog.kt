/*
 * Shows a bottom sheet with the rules for the special seat, taken to be the seat whose order is 9
 * in VoiceViewManager's seat list. When that seat is empty it shows an empty state. Otherwise it
 * loads the holder's avatar with Coil and states the one-time diamond spend needed to take the
 * seat. The rule text is rendered from HTML in the room info into a scrollable text view.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomGodRulerBinding
import app.html.HtmlRenderer
import app.util2.setupBlur
import coil.Coil
import coil.request.ImageRequest

/**
 * 神豪位规则
 */
class RoomGodRulerDialog(context: Context) : BottomPopupView(context) {
    /**
     * Bound lazily on first use in onCreate, when popupImplView has already been inflated.
     */
    private val mBind by lazy { DialogRoomGodRulerBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_god_ruler
    }

    override fun onCreate() {
        super.onCreate()
        mBind.blurringView.setupBlur()
        // 9 号麦为神豪位
        val godSeat = VoiceViewManager.seatListState.value.find { it.order == 9 }
        // Without a seat of order 9 the dialog returns here, so the HTML rules below are not
        // rendered either.
        if (godSeat == null) {
            return
        }
        // A blank userId is treated as an unoccupied seat.
        if (godSeat.userId.isBlank()) {
            mBind.imageviewNoPeople.visibility = View.VISIBLE
            mBind.roundUser.visibility = View.INVISIBLE
            mBind.hintText.text = "你暂时没有资格享用神豪座位哦！"
        } else {
            mBind.imageviewNoPeople.visibility = View.GONE
            mBind.roundUser.visibility = View.VISIBLE
            val avatar = godSeat.userInfo.avatar
            Coil.imageLoader(mBind.roundUser.context)
                .enqueue(ImageRequest.Builder(mBind.roundUser.context).data(avatar).target(mBind.roundUser).build())
            mBind.hintText.text = "在本房间一次性送礼大于${godSeat.costDiamond}钻石可以从${godSeat.userInfo.nickname}手中夺取神豪座位使用权"
        }
        HtmlRenderer.from(context, VoiceViewManager.roomInfo.godRichRule).into(mBind.tvInfo1)
        // Lets the rendered rule text scroll inside its own view.
        mBind.tvInfo1.movementMethod = ScrollingMovementMethod.getInstance()
    }
}
