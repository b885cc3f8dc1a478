/*
 * Plays a room-wide gift effect as a task, following the same pattern as the mobile effect but
 * with the roomGift container, showGiftAllEffect and a 30 s timeout.
 */
package app.gift.effect

import app.gift.base.BaseTask
import com.lanvetor.live.ui.room.view.GiftEffectView

/** 直播间礼物特效 */
class RoomGiftEffect(
    private val giftView: GiftEffectView,
    private val mobileEffectUrl: String,
    private val animated: Boolean,
) : BaseTask() {

    /**
     * One stored Runnable, so removeCallbacks in execute clears the timer posted by an earlier
     * cancel.
     */
    private val hideTask = Runnable { finish() }

    override fun execute() {
        giftView.removeCallbacks(hideTask)
        giftView.roomGift?.removeAllViews()
    }

    override fun cancel() {
        giftView.showGiftAllEffect(mobileEffectUrl, animated) { finish() }
        giftView.postDelayed(hideTask, 30_000)
    }
}
