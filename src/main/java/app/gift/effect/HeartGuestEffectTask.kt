/*
 * Plays a hands effect for a chosen heart guest. execute() clears the roomGift container and any
 * pending timeout. cancel() starts the effect and finishes either when the effect calls back or 12
 * seconds later.
 */
package app.gift.effect

import app.gift.base.BaseTask
import com.lanvetor.live.models.HeartGuestChooseInfoModel
import com.lanvetor.live.ui.room.view.GiftEffectView

class HeartGuestEffectTask(
    private val giftView: GiftEffectView, private val data: HeartGuestChooseInfoModel,
    private val repeat: Boolean,
) : BaseTask() {

    /**
     * Kept in a field so the same instance can be posted and later removed with removeCallbacks.
     */
    private val hideRunnable = Runnable { hideNow() }

    private fun hideAfterEffect() {
        finish()
    }

    private fun hideNow() {
        finish()
    }

    override fun execute() {
        giftView.removeCallbacks(hideRunnable)
        giftView.roomGift?.removeAllViews()
    }

    override fun cancel() {
        giftView.showGiftAllEffect(data.mobileHandsEffect, repeat) {
            hideAfterEffect()
        }
        // 特效未回调时最多 12 秒后结束
        giftView.postDelayed(hideRunnable, 12000L)
    }
}
