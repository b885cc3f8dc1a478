/*
 * A centered popup that asks the host, or a guest picking a match, to confirm one step of a
 * heart-matching round, with the step chosen by the constructor's type code. onCreate fills the
 * title, text and confirm button for that code and wires the button to one handler. Each handler
 * posts the new round status to the server, broadcasts a room event with VoiceRoomManager, writes
 * the returned status into viewModel.roomModel and dismisses. sureListener fires as soon as the
 * coroutine is launched, before the server answers, with an action code of its own per handler.
 */
package com.lanvetor.live.ui.room.dialog.heart

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import androidx.core.view.isVisible
import app.util2.setDebouncedClickListener
import com.drake.net.Post
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.launch
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.RoomTextEventMsg
import com.lanvetor.live.app.utils.room.event.RoomTextModel
import com.lanvetor.live.app.utils.room.event.SendHeartbeatEffectEventMsg
import com.lanvetor.live.app.utils.room.event.SendHeartbeatEffectModel
import com.lanvetor.live.app.utils.room.event.UpdateHeartbeatStatusEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateHeartbeatStatusModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.PopRoomHeartSureBinding
import com.lanvetor.live.models.HeartGuestStatusModel
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import coil.Coil
import coil.request.ImageRequest
import spantext.append
import spantext.appendSpan

/**
 * 心动环节确认弹窗
 */
class RoomHeartSurePop(context: Context, private val type: Int, private val viewModel: VoiceRoomVm, private val dataUser: SeatInfo? = null,private val sureListener: ((actionType:Int)->Unit)? = null) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the inflated layout, so views can only be touched from onCreate
     * onward.
     */
    private var binding: PopRoomHeartSureBinding? = null

    override fun getImplLayoutId() = R.layout.pop_room_heart_sure

    override fun onCreate() {
        super.onCreate()
        // Binding must follow super.onCreate, which inflates the layout returned by
        // getImplLayoutId into popupImplView.
        binding = PopRoomHeartSureBinding.bind(popupImplView)
        binding?.run {
            btnClose.setDebouncedClickListener {
                onCloseClick()
            }
            // Codes 10, 0, 3, 2 and 1 get content; any other code leaves the layout untouched, so
            // only the close button is wired.
            when (type) {
                //确认心动嘉宾
                10 -> {
                    binding!!.tvTitle.text = "选择心动"

                    binding!!.ivUser.isVisible = true
                    // The avatar loads asynchronously; with no dataUser the request data is null
                    // and no picture is set.
                    Coil.imageLoader(ivUser.context).enqueue(
                        ImageRequest.Builder(ivUser.context).data(dataUser?.userInfo?.avatar).target(ivUser).build()
                    )

                    binding!!.tvContent.isVisible = true
                    // The nickname sits in the colored span between spaces; a null dataUser makes
                    // the string template render the text null.
                    binding!!.tvContent.text = "选择"
                        .appendSpan(" ${dataUser?.userInfo?.nickname} ", listOf(ColorSpan(context, R.color.color_986DD8))).append("成为你的另一半吗？")

                    binding!!.tvSure.text = "确定"

                    binding!!.tvSure.setDebouncedClickListener { onConfirmClick() }
                }
                //嘉宾交流
                0, 3 -> {
                    binding!!.tvTitle.text = "嘉宾交流"

                    binding!!.tvContent.isVisible = true
                    // The first line keeps the default style, while the numbered steps get the
                    // pink color span and a 14dp size, since AbsoluteSizeSpan is built with dip
                    // set to true.
                    binding!!.tvContent.text = "以上所有环节不可逆,请主持人把控节奏\n".appendSpan(
                        """
                        1.嘉宾上座，主持嘉宾交流；
                        2.点击{开始}，开启心动时刻。
                        """.trimIndent(),
                        listOf(ColorSpan(context, R.color.color_FF7DB1), AbsoluteSizeSpan(14, true))
                    )

                    binding!!.tvSure.text = "开始"
                    binding!!.tvSure.setDebouncedClickListener {
                        onChatStartClick()
                    }
                }
                //公布心动
                2 -> {
                    binding!!.tvTitle.text = "公布心动"

                    binding!!.tvContent.isVisible = true
                    binding!!.tvContent.text = "以上所有环节不可逆,请主持人把控节奏\n".appendSpan(
                        """
                        1.双方嘉宾互相选中，即为匹配成功；
                        2.点击下一步，公布心动匹配结果。
                        """.trimIndent(),
                        listOf(ColorSpan(context, R.color.color_FF7DB1), AbsoluteSizeSpan(14, true))
                    )

                    binding!!.tvSure.text = "开始"

                    binding!!.tvSure.setDebouncedClickListener {
                        onPublishClick()
                    }
                }
                //选择心动
                1 -> {
                    binding!!.tvTitle.text = "选择心动"

                    binding!!.tvContent.isVisible = true
                    binding!!.tvContent.text = "以上所有环节不可逆,请主持人把控节奏\n".appendSpan(
                        """
                        1.点击下一步进入选择心动环节；
                        2.嘉宾进行互选心动嘉宾。
                        """.trimIndent(),
                        listOf(ColorSpan(context, R.color.color_FF7DB1), AbsoluteSizeSpan(14, true))
                    )

                    binding!!.tvSure.text = "开始"
                    binding!!.tvSure.setDebouncedClickListener {
                        onSelectHeartClick()
                    }
                }
                else -> {}
            }
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onChatStartClick() {
        launch {
            // Status 1 starts the guest-chat step; the server's HeartGuestStatusModel carries the
            // status actually stored.
            val data = Post<HeartGuestStatusModel?>("api/v2/heartGuests/update/status") {
                json("roomId" to viewModel.roomId, "status" to 1)
            }.await()
            // A null response ends the coroutine with the popup still open and roomModel
            // unchanged.
            data ?: return@launch
            // Without a loaded room model, an empty RoomGetModel is used, so roundStatus is still
            // written.
            val value = viewModel.roomModel.value ?: RoomGetModel()

            // Only this handler also flips the charm switch, before the status broadcast.
            VoiceViewManager.changeCharmSwitchPost(OperateStatus.PositiveOperate)
            // The event's second slot is -1, while the first carries the status the server
            // returned.
            VoiceRoomManager.sendRoomMessage(UpdateHeartbeatStatusEventMsg.fromModel(UpdateHeartbeatStatusModel(data.status, -1, viewModel.roomId)))

            viewModel.roomModel.value = value.copy(roundStatus = data.status)

            dismiss()
        }
        // Runs right after launch, so the listener gets 0 even when the request fails or returns
        // null.
        sureListener?.invoke(0)
    }

    private fun onSelectHeartClick() {
        launch {
            // Status 2 opens mutual choosing; the success path matches onChatStartClick apart from
            // the charm switch.
            val data = Post<HeartGuestStatusModel?>("api/v2/heartGuests/update/status") {
                json("roomId" to viewModel.roomId, "status" to 2)
            }.await()
            data ?: return@launch
            val value = viewModel.roomModel.value ?: RoomGetModel()

            VoiceRoomManager.sendRoomMessage(UpdateHeartbeatStatusEventMsg.fromModel(UpdateHeartbeatStatusModel(data.status, -1, viewModel.roomId)))

            viewModel.roomModel.value = value.copy(roundStatus = data.status)
            dismiss()
        }
        sureListener?.invoke(1)
    }

    private fun onPublishClick() {
        launch {
            // The result type is non-null here, so there is no early return, unlike the other
            // handlers.
            val data = Post<HeartGuestStatusModel>("api/v2/heartGuests/update/status") {
                json("roomId" to viewModel.roomId, "status" to 3)
            }.await()

            // The broadcast always carries 3, not data.status.
            VoiceRoomManager.sendRoomMessage(UpdateHeartbeatStatusEventMsg.fromModel(UpdateHeartbeatStatusModel(3, -1, viewModel.roomId)))

            // With no pairs, the popup closes without broadcasting an effect and without updating
            // roomModel.
            if (data.chooseInfos.isEmpty()) {
                dismiss()
                return@launch
            }
            //播放心动效果
            VoiceRoomManager.sendRoomMessage(SendHeartbeatEffectEventMsg.fromModel(SendHeartbeatEffectModel(data.chooseInfos, viewModel.roomId)))

            // One text message per pair, so three pairs give three announcements after the effect
            // event.
            for (chooseInfo in data.chooseInfos) {
                VoiceRoomManager.sendRoomMessage(RoomTextEventMsg.fromModel(RoomTextModel("恭喜，${chooseInfo.nickName}与${chooseInfo.chooseNickName}牵手成功！", viewModel.roomId)))
            }

            val value = viewModel.roomModel.value
            // The safe call leaves roomModel null when it was null, unlike the fallback used in
            // the other handlers.
            viewModel.roomModel.value = value?.copy(roundStatus = data.status)

            dismiss()
        }
        // The listener gets 3 while the request may still be running.
        sureListener?.invoke(3)
    }

    private fun onConfirmClick() {
        launch {
            // Records the current user choosing dataUser; chooseUserId is null when no seat was
            // passed.
            val data = Post<HeartGuestStatusModel?>("api/v2/heartGuests/choose") {
                json(
                    "roomId" to viewModel.roomId,
                    "userId" to UserConfig.userModel.id,
                    "chooseUserId" to dataUser?.userInfo?.userId
                )
            }.await()
            data ?: return@launch
            //选择心动
            VoiceRoomManager.sendRoomMessage(UpdateHeartbeatStatusEventMsg.fromModel(UpdateHeartbeatStatusModel(-1, 1, viewModel.roomId)))
            dismiss()
        }
        // Action code 2 belongs to the choice confirmation, not to the round status 2 posted by
        // onSelectHeartClick.
        sureListener?.invoke(2)
    }
}
