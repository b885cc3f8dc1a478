/*
 * Plays a mobile gift effect as a task: execute removes a pending timeout and clears the enterShow
 * container, and cancel starts the effect with its url, animated flag and text.
 */
package app.gift.effect

import app.gift.base.BaseTask
import com.lanvetor.live.ui.room.view.GiftEffectView

/** 手机礼物特效 */
class MobileGiftEffect(
    private val giftEffectView: GiftEffectView,
    private val mobileEffectUrl: String,
    private val animated: Boolean,
    private val text: String
) : BaseTask() {

    /**
     * Kept in a field so removeCallbacks can match the exact Runnable that cancel posted.
     */
    private val hideTask = Runnable { finish() }

    override fun execute() {
        giftEffectView.removeCallbacks(hideTask)
        giftEffectView.enterShow?.removeAllViews()
    }

    override fun cancel() {
        giftEffectView.showGiftEffect(mobileEffectUrl, animated, text) { finish() }
        // Timeout path: finish() also runs after 12 s, even if the effect callback has not fired.
        giftEffectView.postDelayed(hideTask, 12_000)
    }
}
