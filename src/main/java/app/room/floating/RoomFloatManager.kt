/*
 * Manages one floating window for the current voice room, registered in ClientStateTracker under
 * ROOM_TAG. showRoomFloat stores the room model, then either builds the float with a
 * RoomFloatingView and a drag-to-delete touch listener or pushes the new model into the existing
 * view, and shows it. A click on the float reopens the room screen through a PendingIntent built
 * from the stored model. removeFloat clears the model and cancels the window, while hideFloat only
 * hides it and keeps the model.
 */
package app.room.floating

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import com.drake.serialize.intent.OooO0Oo
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import app.util2.AppGlobals
import app.util2.logError
import com.lanvetor.live.app.widget.floatx.RoomFloatingView
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.ui.login.LoginActivity
import com.lanvetor.live.ui.room.VoiceRoomActivity
import config.ConfigLoadStep
import tracker.ClientStateTracker
import listener.FloatShowListener

object RoomFloatManager {
    /**
     * Room last passed to showRoomFloat; removeFloat sets it to null, and after that
     * openRoomActivity returns false.
     */
    private var roomModel : RoomGetModel ?= null

    /**
     * Kept from createFloat so later showRoomFloat calls can refresh the shown room without
     * rebuilding the float.
     */
    private var floatView: RoomFloatingView? = null

    // 悬浮窗
    // 创建悬浮窗
    private fun createFloat(floatTag: String) {
        val config = ConfigLoadStep.builder().apply {
            setContext(AppGlobals.getAppContext())
            setScopeType(FxScopeType.SYSTEM_AUTO)
            setDisplayMode(FxDisplayMode.Normal)
            // The view gets roomModel here; showRoomFloat updates it when the float already
            // exists.
            setView(RoomFloatingView(AppGlobals.getAppContext()).apply {
                setData(roomModel)
                floatView = this
            })
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setOffset(x = 0f,y = -200f)
            disableDrag(false)
            enableEdgeStick(true)
            // The float is kept off the login screen.
            setExcludeClass(LoginActivity::class.java)
            setOnShown { activity, controller ->
                onFloatingShown(activity, controller)
            }
            setOnClickListener {
                onFloatViewClick(it)
            }
            // The listener is bound to this float's tag, and only a ROOM_TAG float gets the delete
            // zone while dragged.
            setTouchListener(FloatTouchListener(floatTag))
            disableAutoSnap(false)
            setTag(floatTag)


        }.build()
        ClientStateTracker.create(config).show()
    }

    private fun onFloatViewClick(view: View) {
        openRoomActivity()
    }

    private fun onFloatingShown(activity: Activity, controller: FloatShowListener) {
        controller.onShown()
    }

    const val ROOM_TAG = "ROOM_TAG"

    // 显示房间悬浮窗
    fun showRoomFloat(roomModel: RoomGetModel?) {
        this.roomModel = roomModel
        // The float is created once per tag; later calls update its data and show it again.
        if (!ClientStateTracker.hasFloat(ROOM_TAG)) createFloat(ROOM_TAG) else floatView?.setData(roomModel)
        ClientStateTracker.getFloatWindow(ROOM_TAG)?.show()
    }

    // 删除房间悬浮窗
    fun removeFloat(floatTag: String = ROOM_TAG) {
        // The model is cleared first, so a click that arrives after removal opens nothing.
        roomModel = null
        ClientStateTracker.getFloatWindow(floatTag)?.cancel()
    }

    // 隐藏房间悬浮窗
    fun hideFloat(floatTag: String = ROOM_TAG) {
        ClientStateTracker.getFloatWindow(floatTag)?.hide()
    }

    public fun openRoomActivity(): Boolean {
        // The field is read once into model for the null and blank check, and the extras below
        // read the field again.
        val model = roomModel
        if (model == null || model.roomId.isNullOrBlank()) {
            return false
        }
        // 创建Intent，指向 Activity
        val targetIntent = Intent(AppGlobals.getAppContext(), VoiceRoomActivity::class.java)
        // targetUserId is always sent empty from here.
        val appIntent = targetIntent.OooO0Oo(
            "roomId" to roomModel?.roomId,
            "targetUserId" to "",
            "roomType" to roomModel?.roomType,
            "userRole" to roomModel?.userRole
        )
        // 构建 PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            AppGlobals.getAppContext(),
            0,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }
        )
        // A failed send is only logged, so true means just that a room id was present, not that
        // the screen opened.
        try {
            // 发送 PendingIntent，启动目标 Activity
            pendingIntent.send()
        } catch (e: Exception) {
            logError(e)
        }
        return true
    }
}
