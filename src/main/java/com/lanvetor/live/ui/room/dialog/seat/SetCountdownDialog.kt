/*
 * Bottom sheet for setting a countdown time on one seat user's microphone slot. A text watcher
 * keeps the submit button in step with the input. On submit, the time is posted to the server
 * along with the room id, user id and seat order. Only after that request completes is a countdown
 * event broadcast to the room and the sheet dismissed.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.drake.net.Post
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchScope
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SetCountDownEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogSetCowntdownBinding
import com.lanvetor.live.models.RoomUserInfoModel
import app.util2.applyBlur
import app.util2.setDebouncedClickListener
import app.util2.showWarning

/**
 * userInfo supplies the userId and seat order sent with the request.
 */
class SetCountdownDialog(context: Context, private var userInfo: RoomUserInfoModel) :
    BottomPopupView(context) {

    /**
     * Bound lazily so the binding is created on first use in onCreate, once popupImplView holds
     * the inflated layout.
     */
    private val mBind by lazy {
        DialogSetCowntdownBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBind.main.applyBlur()
        // Submit is only enabled while a countdown value is entered
        mBind.etCountdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    mBind.tvSubmit.isEnabled = false
                    mBind.tvSubmit.setTextColor(Color.parseColor("#999999"))
                } else {
                    mBind.tvSubmit.isEnabled = true
                    mBind.tvSubmit.setTextColor(Color.parseColor("#6416BE"))
                }
            }
        })
        mBind.tvSubmit.setDebouncedClickListener { view ->
            if (mBind.etCountdown.text.toString().isBlank()) showWarning("请输入倒计时时间")
            else {
                launchScope {
                    // Input that is not an Int becomes 0, for example "abc" or "99999999999".
                    val time = mBind.etCountdown.text.toString().toIntOrNull() ?: 0
                    Post<String>("api/v2/room/setCountDown") {
                        json(
                            "roomId" to VoiceViewManager.roomId,
                            "userId" to userInfo.userId,
                            "order" to userInfo.order,
                            "time" to time,
                        )
                    }.await()
                    // Runs only after await returns, so if the POST throws, neither the broadcast
                    // nor the dismiss runs.
                    VoiceRoomManager.sendRoomMessage(
                        SetCountDownEventMsg.createMessage(
                            userInfo.userId,
                            time,
                        )
                    )
                    // Qualified with this@SetCountdownDialog so the call targets the dialog rather
                    // than the coroutine lambda's receiver.
                    this@SetCountdownDialog.dismiss()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_set_cowntdown
}
