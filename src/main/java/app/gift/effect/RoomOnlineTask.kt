/*
 * Shows a user-online notice in roomOnlineView. execute() hides the view. cancel() fills it from
 * the model and room id, fades it in, holds it, fades it out, hides it and calls finish().
 */
package app.gift.effect

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.gift.base.BaseTask
import com.lanvetor.live.app.utils.room.event.UserOnlineNotifyModel
import com.lanvetor.live.ui.room.view.GiftEffectView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomOnlineTask(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val mGiftEffectView: GiftEffectView,
    private val mRoomId: String,
    private val mData: UserOnlineNotifyModel,
) : BaseTask() {

    override fun execute() {
        mGiftEffectView.roomOnlineView?.visibility = View.GONE
    }

    override fun cancel() {
        lifecycleScope.launch {

            mGiftEffectView.roomOnlineView?.showOnlineNotify(mData, mRoomId)

            mGiftEffectView.roomOnlineView?.visibility = View.VISIBLE
            mGiftEffectView.roomOnlineView?.getMyRootView()?.animate()?.alpha(1f)?.setDuration(2000)?.start()
            // Counted from the start of the 2 s fade-in, so the notice stays fully visible for
            // about 3 s.
            delay(5000)
            mGiftEffectView.roomOnlineView?.getMyRootView()?.animate()?.alpha(0f)?.setDuration(2000)?.start()
            // 2100 ms outlasts the 2000 ms fade, so GONE is set only after the alpha reaches 0.
            delay(2100)

            mGiftEffectView.roomOnlineView?.visibility = View.GONE

            finish()
        }
    }
}
