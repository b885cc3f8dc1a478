/*
 * Slides a world-message banner in from the right and then fades it out. execute() moves the root
 * view 410 px to the right and hides it. cancel() binds the message, runs both animations, then
 * restores that hidden, shifted state before calling finish().
 */
package app.gift.effect

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.chat.message.WorldMessageModel
import app.gift.base.BaseTask
import app.util2.logMessage
import com.lanvetor.live.ui.room.view.RoomWorldView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomWorldTask(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val roomWorld: RoomWorldView,
    private val mData: WorldMessageModel,
) : BaseTask() {

    override fun execute() {
        roomWorld.myRootView?.translationX = 410f
        roomWorld.visibility = View.GONE
    }

    override fun cancel() {
        lifecycleScope.launch {
            "asdasd === ${mData.content}".logMessage("WorldShowTask")
            roomWorld.setData(mData)
            // Needed because the fade-out at the end of a run leaves the shared view at alpha 0.
            roomWorld.myRootView?.alpha = 1f
            roomWorld.visibility = View.VISIBLE

            // 计算出动画开始应该的位置
            val parentWidth = roomWorld.myRootView?.width?.toFloat() ?: 0f
            val nowX = roomWorld.myRootView?.right?.toFloat() ?: 0f
            // Width plus right edge pushes the banner fully off to the right. For example, width
            // 400 and right 500 give a start of 900 px.
            val animX = parentWidth + nowX
            // Before layout both values are 0, or null becomes 0, so the current translation is
            // kept as the start.
            if (animX > 0) {
                roomWorld.myRootView?.translationX = animX
            }
            roomWorld.myRootView?.animate()
                ?.translationX(0f)
                ?.setDuration(3000)
                ?.start()
            // Counted from the start of the slide: 3 s of sliding, then about 2 s at rest.
            delay(5000)
            roomWorld.myRootView?.animate()?.alpha(0f)?.setDuration(1500)?.start()
            delay(1500)

            // 恢复
            roomWorld.visibility = View.GONE
            roomWorld.myRootView?.translationX = 410f

            finish()
        }
    }
}
