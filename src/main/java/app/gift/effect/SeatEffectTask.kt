/*
 * Plays a small gift effect over the mic seats of the given user ids. cancel() looks up each id in
 * VoiceViewManager's current seat list and seat offsets, then builds a position. Entries whose
 * order is -1 are dropped. It then shows the effect and finishes after 4 s, or finishes at once if
 * no entries are left. execute() only clears roomGift and any pending finish.
 */
package app.gift.effect

import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import app.gift.base.BaseTask
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.ui.room.view.GiftEffectView

class SeatEffectTask(
    private val giftView: GiftEffectView,
    private val mobileEffectUrl: String, private val seatData: List<String>,
) : BaseTask() {

    private val hideRunnable = Runnable { hideView() }

    private fun hideView() {
        finish()
    }

    override fun execute() {
        giftView.removeCallbacks(hideRunnable)
        giftView.roomGift?.removeAllViews()
    }

    override fun cancel() {
        // Ids not found on a seat, and seats whose stored x offset is 0, become a plain
        // SeatOffsetModel().
        val list = seatData.map { id ->
            val chat = VoiceViewManager.seatListState.value.firstOrNull { it.userInfo.userId == id }
            if (chat != null) {
                val offsetInfo = VoiceViewManager.seatOffsets.getOrDefault(chat.order, SeatOffsetModel())
                // Seat 9 also needs a status other than LEAVE. For example, seat 9 with x 120 but
                // LEAVE becomes a plain model, while seat 3 with x 120 keeps its position.
                if (chat.order == 9) {
                    // 9 号麦位特殊处理
                    if (offsetInfo.x == 0f || chat.status == MicSeatState.LEAVE) {
                        SeatOffsetModel()
                    } else {
                        SeatOffsetModel(chat.order, chat.userId, offsetInfo.x, offsetInfo.y)
                    }
                } else {
                    if (offsetInfo.x == 0f) {
                        SeatOffsetModel()
                    } else {
                        SeatOffsetModel(chat.order, chat.userId, offsetInfo.x, offsetInfo.y)
                    }
                }
            } else {
                SeatOffsetModel()
            }
        }.filter { it.order != -1 }
        if (list.isNotEmpty()) {
            giftView.showSmallGift(mobileEffectUrl, list.toMutableList())
            // The effect gives no callback here, so finish() runs on this fixed 4 s timer.
            giftView.postDelayed(hideRunnable, 4000L)
        } else {
            finish()
        }
    }
}
