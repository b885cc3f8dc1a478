/*
 * Shows a message's sender nickname and content with a button to move to that message's voice
 * room. setData binds the text and the button. A click shows a toast when the user is already in
 * that room; otherwise it asks for confirmation and then enters the room from the top activity.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.message.WorldMessageModel
import app.clip.DialogHelper
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.databinding.ViewRoomWorldBinding
import app.util2.ActivityStack
import app.util2.ToastUtils

class RoomWorldView : FrameLayout {

    /**
     * Inflated and attached at construction. Every access uses safe calls, so if the binding is
     * set to null, setData does nothing and myRootView returns null.
     */
    var binding: ViewRoomWorldBinding? = ViewRoomWorldBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        visibility = View.GONE
    }

    fun setData(data: WorldMessageModel) {
        // The listener is replaced on each call, so a click always acts on the most recently bound
        // message.
        binding?.btnOk?.setOnClickListener { onSwitchClick(data, this, it) }
        binding?.name?.text = data.userInfo.nickname
        binding?.content?.text = data.content
        alpha = 1f
    }

    /**
     * 响应用户点击切换房间
     */
    private fun onSwitchClick(data: WorldMessageModel, view: RoomWorldView, v: View) {
        if (data.roomId == VoiceRoomManager.roomId2) {
            ToastUtils.showToast("您已经在房间内")
        } else {
            DialogHelper.showConfirm(view.context, "是否切换到${data.roomName}？", sureBtn = "确认") {
                jumpToRoom(data)
            }
        }
    }

    private fun jumpToRoom(data: WorldMessageModel) {
        // The second argument joins userId and isMysteryMen with '@', so user 42 who is not a
        // mystery user gives "42@false". Nothing happens when there is no top activity.
        ActivityStack.topActivity?.enterVoiceRoom(data.roomId, "${data.userInfo.userId}@${data.userInfo.isMysteryMen}", 500L)
    }

    val myRootView: ConstraintLayout?
        get() {
            return binding?.rootView
        }


}
