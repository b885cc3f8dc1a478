/*
 * Runs a heart-party status effect as a task. execute() empties the modeLGift container. cancel()
 * shows the party header from the model, waits five seconds in the lifecycle scope, then calls
 * finish().
 */
package app.gift.effect

import androidx.lifecycle.LifecycleCoroutineScope
import app.gift.base.BaseTask
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusModel
import com.lanvetor.live.ui.room.view.GiftEffectView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HbPartyStatusTask(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val giftView: GiftEffectView,
    private val data: UpdateHbPartyStatusModel
) : BaseTask() {

    override fun execute() {
        giftView.modeLGift?.removeAllViews()
    }

    override fun cancel() {
        lifecycleScope.launch {
            giftView.showHeartPartyHeard(data)
            delay(5000)
            finish()
        }
    }
}
