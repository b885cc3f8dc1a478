/*
 * Shows a HeartGuestChooseInfoModel through showHandSuccessHeard as a task: execute clears the
 * modeLGift container, and cancel displays the model and then calls finish() 3 s later on the
 * lifecycle scope.
 */
package app.gift.effect

import androidx.lifecycle.LifecycleCoroutineScope
import app.gift.base.BaseTask
import com.lanvetor.live.models.HeartGuestChooseInfoModel
import com.lanvetor.live.ui.room.view.GiftEffectView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModeLGiftEffect(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val giftView: GiftEffectView,
    private val data: HeartGuestChooseInfoModel
) : BaseTask() {

    override fun execute() {
        giftView.modeLGift?.removeAllViews()
    }

    override fun cancel() {
        lifecycleScope.launch {
            giftView.showHandSuccessHeard(data)
            // Fixed display time; finish() is not tied to the end of any animation.
            delay(3000)
            finish()
        }
    }
}
