/*
 * Runs a room broadcast banner as a queued task: execute hides the banner view, and cancel shows
 * it with the given model and room id, slides it in, fades it out and hides it again before
 * calling finish().
 */
package app.gift.effect

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.gift.base.BaseTask
import com.lanvetor.live.app.utils.room.event.BroadcastGiftModel
import com.lanvetor.live.ui.room.view.GiftEffectView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 广播特效 */
class BroadcastGiftEffect(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val mGiftEffectView: GiftEffectView,
    private val mRoomId: String,
    private val mData: BroadcastGiftModel
) : BaseTask() {

    override fun execute() {
        mGiftEffectView.roomBroadcastView?.visibility = View.GONE
    }

    override fun cancel() {
        lifecycleScope.launch {
            mGiftEffectView.roomBroadcastView?.setBroadcast(mData, mRoomId)
            mGiftEffectView.roomBroadcastView?.visibility = View.VISIBLE
            mGiftEffectView.roomBroadcastView?.getMyRootView()?.animate()?.translationX(0f)
                ?.setDuration(3000)?.start()


            // The 5 s wait begins as the 3 s slide begins, so the banner rests in place for about
            // 2 s before fading.
            delay(5000)
            mGiftEffectView.roomBroadcastView?.getMyRootView()?.animate()?.alpha(0f)
                ?.setDuration(2000)?.start()

            // This wait is 100 ms longer than the 2 s fade, so the view is hidden only after the
            // fade has ended.
            delay(2100)
            mGiftEffectView.roomBroadcastView?.visibility = View.GONE
            finish()
        }
    }
}
