/*
 * Drives drag-to-delete for a floating window. While a float tagged ROOM_TAG is dragged, the first
 * move inflates a delete-zone layout into the current activity's content frame, and every move
 * records the latest offsets. On release the overlay is removed, and a drop near the screen bottom
 * removes the room float and leaves the voice room. The rootView field links the drag and the
 * release.
 */
package app.room.floating

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import app.util2.ActivityStack
import app.util2.dp2px
import app.util2.getNavigationBarHeight
import app.util2.getScreenDimension
import app.util2.logError
import listener.FloatTouchHandler
import helper.DpConverter
import me.ktx.helper.R
import net.NetConfig

class FloatTouchListener(private val tag: String) : FloatTouchHandler {
    /**
     * Set when the overlay is inflated and cleared on release; onDragMove checks it so repeated
     * moves add the overlay only once, and onUp acts only when it is set.
     */
    private var rootView: ViewGroup? = null
    private var lastX = 0f
    private var lastY = 0f

    override fun onDown() {
        super.onDown()
    }

    override fun onDragMove(event: MotionEvent, offsetX: Float, offsetY: Float) {
        super.onDragMove(event, offsetX, offsetY)
        lastX = offsetX
        lastY = offsetY
        if (tag == RoomFloatManager.ROOM_TAG) {
            if (rootView != null) return
            if (!ActivityStack.hasActivityStarted()) return
            // A missing activity or a content view that is not a FrameLayout throws in here and is
            // logged, so the drag goes on.
            runCatching {
                val inflater = LayoutInflater.from(NetConfig.client.getActivity())
                rootView =
                    inflater.inflate(R.layout.layout_delect_float, null) as ViewGroup
                val contentView = NetConfig.client.getActivity()?.window?.decorView?.findViewById(
                    android.R.id.content
                ) as FrameLayout
                contentView.addView(rootView)
            }.onFailure {
                logError(it)
            }
        }
    }

    override fun interceptTouchEvent(event: MotionEvent, config: DpConverter): Boolean {
        return super.interceptTouchEvent(event, config)
    }

    override fun interceptMoveEvent(event: MotionEvent, config: DpConverter): Boolean {
        return super.interceptMoveEvent(event, config)
    }

    override fun onUp() {
        super.onUp()
        if (rootView != null) {
            runCatching {
                val contentView = NetConfig.client.getActivity()?.window?.decorView?.findViewById(
                    android.R.id.content
                ) as FrameLayout
                contentView.removeView(rootView)
                rootView = null
                // Example: with a distance of 100px, 150dp as 300px and a 100px navigation bar,
                // 100 < 400, so the float is deleted; a drop higher up only takes the overlay
                // away.
                val screenBottomDistance = getScreenDimension(1) - lastY
                val shouldRemoveHeight = dp2px(150f)   // view距离屏幕底部150 就位移动删除状态
                if (screenBottomDistance < shouldRemoveHeight + ActivityStack.getTopActivity()!!.getNavigationBarHeight()) {
                    RoomFloatManager.removeFloat()
                    VoiceRoomManager.leaveRoom()
                }
            }
        }
    }
}
