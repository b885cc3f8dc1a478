/*
 * Bottom popup through which the current user asks for a seat in a voice room. onCreate binds the
 * layout and loads the user's avatar. It then picks a button group from
 * VoiceViewManager.isOrderRoom(), interactionType and seatIndex, shows that group, hides the other
 * three and wires its click handler. Each seat handler checks login through LoginGuard and then
 * calls applyPosition. That method maps the room type and target seat to a PositionType, asks
 * VoiceViewManager to enter the seat and dismisses the popup.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.view.View
import coil.load
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogSeatInteractionBinding
import com.lanvetor.live.models.PositionType
import com.lanvetor.live.models.RoomType
import app.util2.blurFrameLayout
import app.util2.setDebouncedClickListener

class SeatInteractionDialog(
    context: Context,
    private val seatIndex: Int = -1,
    private val interactionType: Int = 0 // 0：普通上麦; 1：去老板位点单
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds it to popupImplView, so every later access goes through a
     * null-safe call.
     */
    private var binding: DialogSeatInteractionBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_seat_interaction

    override fun onCreate() {
        super.onCreate()
        binding = DialogSeatInteractionBinding.bind(popupImplView)
        binding?.let { viewBinding ->
            blurFrameLayout(viewBinding.blurLayout)
            // 1. 加载头像
            val avatarUrl = UserConfig.userModel.avatar
            viewBinding.ivHeard.load(avatarUrl)

            // 2. 关闭按钮
            viewBinding.btnClose.setOnClickListener { v -> onCloseClick(v) }

            when {
                VoiceViewManager.isOrderRoom() -> {
                    // 点单房
                    viewBinding.tvTitle.text = if (interactionType == 1) "去老板位点单吧" else "上麦互动吧~"
                    // Seat 1 is the boss seat, so interactionType 1 and a tap on seat 1 both lead
                    // here. With seatIndex 1 and interactionType 0, the title keeps the plain
                    // wording while the boss-order button is still shown.
                    if (interactionType == 1 || seatIndex == 1) {
                        // 向老板位申请点单
                        viewBinding.btnOrder.visibility = View.VISIBLE
                        viewBinding.llBtnOrder.visibility = View.GONE
                        viewBinding.btnOk.visibility = View.GONE
                        viewBinding.btnOrderTestSingle.visibility = View.GONE
                        viewBinding.btnOrder.setDebouncedClickListener { v -> onOrderClick(v) }
                    } else if (seatIndex > 1){
                        // 普通座位
                        viewBinding.tvTitle.text = "上麦互动吧~"
                        // Seats numbered above 1 get a single button that applies for seatIndex
                        // itself.
                        viewBinding.btnOrder.visibility = View.GONE
                        viewBinding.btnOrderTestSingle.visibility = View.VISIBLE
                        viewBinding.llBtnOrder.visibility = View.GONE
                        viewBinding.btnOk.visibility = View.GONE
                        viewBinding.btnOrderTestSingle.setDebouncedClickListener { v -> onOrderTestSingleClick(v) }
                    } else {
                        // The case left over is seatIndex at or below 0, such as the default -1,
                        // with interactionType 0. It shows a two-button row: btnOrderOk targets
                        // boss seat 1 and btnOrderTest targets seatIndex.
                        viewBinding.btnOrder.visibility = View.GONE
                        viewBinding.llBtnOrder.visibility = View.VISIBLE
                        viewBinding.btnOk.visibility = View.GONE
                        viewBinding.btnOrderTestSingle.visibility = View.GONE
                        viewBinding.btnOrderOk.setDebouncedClickListener { v -> onOrderOkClick(v) }
                        viewBinding.btnOrderTest.setDebouncedClickListener { v -> onOrderTestClick(v) }
                    }
                }
                else -> {
                    // 普通麦
                    viewBinding.tvTitle.text = "上麦互动吧~"
                    viewBinding.btnOrder.visibility = View.GONE
                    viewBinding.llBtnOrder.visibility = View.GONE
                    viewBinding.btnOrderTestSingle.visibility = View.GONE
                    viewBinding.btnOk.visibility = View.VISIBLE
                    viewBinding.btnOk.setDebouncedClickListener { v -> onOkClick(v) }
                }
            }
        }
    }

    /**
     * 向老板申请点单
     */
    private fun onOrderOkClick(view: View) {
        // If ensureLoggedIn returns false, nothing is applied and the popup stays open; the other
        // seat handlers behave the same way.
        if (LoginGuard.ensureLoggedIn()) {
            applyPosition(1) // 向老板位申请点单
        }
    }

    // 向老板位申请点单
    private fun onOrderClick(view: View) {
        if (LoginGuard.ensureLoggedIn()) {
            applyPosition(1) // 向老板位申请点单
        }
    }

    /**
     * Only dismisses the popup and sends no seat request.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOrderTestSingleClick(view: View) {
        if (LoginGuard.ensureLoggedIn()) {
            applyPosition(seatIndex)
        }
    }

    /**
     * Forwards seatIndex unchanged. In this branch it is never 1, because seat 1 is routed to the
     * boss-order layout.
     */
    private fun onOrderTestClick(view: View) {
        if (LoginGuard.ensureLoggedIn()) {
            applyPosition(seatIndex)
        }
    }

    /**
     * Used only outside order rooms and forwards whatever seatIndex the popup was built with,
     * including the default -1.
     */
    private fun onOkClick(view: View) {
        if (LoginGuard.ensureLoggedIn()) {
            applyPosition(seatIndex)
        }
    }

    // 调用 ViewManager 申请座位的统一方法
    private fun applyPosition(targetPosition: Int) {
        // 根据房间类型计算 PositionType
        val type = when(VoiceViewManager.roomType) {
            // In the two order room types, target 1 yields ORDER and every other target yields
            // AUDIT; for example, applyPosition(3) in GAME_ORDERS gives AUDIT.
            RoomType.GAME_ORDERS,
            RoomType.VOICE_ACTOR_ORDERS -> {
                if (targetPosition == 1) {
                    PositionType.ORDER
                } else {
                    PositionType.AUDIT
                }
            }
            // Singing rooms and all remaining room types use NORMAL whatever the target position.
            RoomType.SING_ON_DEMAND -> PositionType.NORMAL
            else -> PositionType.NORMAL
        }

        // 调用 ViewManager 申请座位
        VoiceViewManager.applyEnterSeat(
            targetPosition,
            type
        )

        // 逻辑执行完毕后，关闭自己
        dismiss()
    }

}
