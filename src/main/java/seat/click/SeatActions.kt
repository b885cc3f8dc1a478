/*
 * Performs the seat-level actions shared by the click handlers: opening the user's own seat menu
 * and applying for a seat. handleOwnSeat runs before other click logic, and a true result tells
 * the caller the click is consumed. applyForSeat sends the host seat straight to
 * VoiceViewManager.applyEnterSeat with a position type picked from the room type. Every other
 * order is gated on lock state, the user's seat state and whether the host seat is filled.
 */
package seat.click

import android.content.Context
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.PositionType
import com.lanvetor.live.models.RoomType
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.seat.MySeatOperateDialog
import com.lanvetor.live.ui.room.dialog.seat.SeatInteractionDialog
import app.util2.ToastUtils
import popup.PopupBuilder
import seat.SeatState

class SeatActions(val context: Context) {


    /**
     * 是否处理自己麦位扩展操作 如果自己是在麦位上，提供相应操作
     * @param seatInfo 当前麦位信息
     * @return Boolean 返回是否已处理
     */
    fun handleOwnSeat(seatInfo: SeatInfo): Boolean {
        if (seatInfo.userId == UserConfig.userModel.id) {
            PopupBuilder.Builder(context)
                .setDismissOnTouchOutside(true)
                .asCustom(MySeatOperateDialog(context, seatInfo))
                .show()
            return true
        }
        return false
    }

    /**
     * 申请该麦位
     * @param order Int
     */
    fun applyForSeat(order: Int = -1) {
        // Order 0 needs a non-blank roomId. The room type then picks the position, e.g.
        // SING_ON_DEMAND applies as PositionType.AUDIT and unlisted types as NORMAL.
        if (order == 0) {
            val roomInfo = VoiceViewManager.roomInfo
            if (roomInfo.roomId.isBlank()) {
                return
            }
            val target = when (roomInfo.roomType) {
                RoomType.GAME_ORDERS, RoomType.VOICE_ACTOR_ORDERS -> {
                    PositionType.ORDER
                }

                RoomType.SING_ON_DEMAND -> {
                    PositionType.AUDIT
                }

                else -> {
                    PositionType.NORMAL
                }
            }
            VoiceViewManager.applyEnterSeat(order, target)
            return
        }
        val toastMsg: String
        // The default order -1 finds a seat only if some seat carries that order; otherwise the
        // lock toast is shown.
        val seatByIndex =
            VoiceViewManager.seatListState.value.firstOrNull {
                it.order == order
            }

        if (seatByIndex != null && seatByIndex.status != MicSeatState.LOCK) {
            // Outside NoSeat, a filled host seat blocks the request with a toast, and an empty one
            // lets it go through; in NoSeat, a confirm dialog for this order opens instead.
            if (VoiceViewManager.seatState.value !is SeatState.NoSeat) {
                val callUserId = VoiceViewManager.seatListState.value.firstOrNull {
                    it.order == 0
                }?.userId

                if (callUserId.isNullOrBlank().not()) {
                    toastMsg = "您已经在麦上或者在申请中"
                    ToastUtils.showToast(toastMsg)
                    return
                }

                VoiceViewManager.applyEnterSeat(order)
            } else {
                // 提示确认操作
                PopupBuilder.Builder(context)
                    .setDismissOnTouchOutside(true)
                    .asCustom(SeatInteractionDialog(context, order))
                    .show()
            }
        } else {
            toastMsg = "麦位已锁定"
            ToastUtils.showToast(toastMsg)
        }
    }
}
