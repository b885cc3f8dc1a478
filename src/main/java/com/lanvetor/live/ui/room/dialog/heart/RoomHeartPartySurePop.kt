/*
 * Shows a centered confirmation popup for a room's heart party and, once the user confirms,
 * updates the party status on the server and broadcasts the change to the room. The constructor's
 * type picks which of three sections is visible, and each section has its own confirm button.
 * Every confirm button posts the new status, sends an UpdateHbPartyStatusEventMsg through
 * VoiceRoomManager, then dismisses. The caller is told which confirm was pressed through
 * sureListener.
 */
package com.lanvetor.live.ui.room.dialog.heart

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.graphics.Color
import com.drake.net.Post
import com.drake.net.utils.OooOo00
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.RoomTextEventMsg
import com.lanvetor.live.app.utils.room.event.RoomTextModel
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusModel
import com.lanvetor.live.databinding.PopRoomHeartPartySureBinding
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import o000OOoO.OooO0o
import app.util2.setDebouncedClickListener

/**
 * The type is read only in onCreate to pick the visible section. dataUser is used only by the
 * seat-select confirm and the type 10 branch. sureListener receives 0, 1 or 10 depending on which
 * confirm button was tapped.
 */
class RoomHeartPartySurePop(
    context: Context,
    private val type: Int,
    private val viewModel: VoiceRoomVm,
    private val dataUser: SeatInfo? = null,
    private val sureListener: ((type: Int) -> Unit)? = null
) : CenterPopupView(context) {
    /**
     * Null until onCreate binds it; every view access goes through it inside the let block.
     */
    private var binding: PopRoomHeartPartySureBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_room_heart_party_sure
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from the layout returned by getImplLayoutId, so
        // binding it here gives access to all three sections.
        binding = PopRoomHeartPartySureBinding.bind(popupImplView)
        binding?.let {
            // The close icon and both cancel buttons only dismiss, with no server call and no
            // listener callback.
            it.ivClose.setDebouncedClickListener {
                dismiss()
            }
            it.tvCancel.setDebouncedClickListener {
                dismiss()
            }
            it.tvCancel2.setDebouncedClickListener {
                dismiss()
            }
            it.tvHeartSure.setDebouncedClickListener { _ ->
                it.tvHeartSure.OooOo00 {
                    // The request is awaited before the room message is built. If await throws,
                    // the rest of the block is skipped, so no status message is sent and the popup
                    // stays open.
                    Post<String>("api/v2/heartParty/updateStatus") {
                        addParams("roomId" to viewModel.roomId, "status" to 1)
                    }.await()
                    val updateHbPartyStatusModel =
                        UpdateHbPartyStatusModel(status = 1, roomId = viewModel.roomId)
                    val updateHbPartyStatusEventMsg =
                        UpdateHbPartyStatusEventMsg.fromModel(updateHbPartyStatusModel)
                    VoiceRoomManager.sendRoomMessage(updateHbPartyStatusEventMsg)
                    dismiss()
                }
                // Reports 0 for this confirm, even though it sends status 1 to the server.
                sureListener?.invoke(0)
            }
            it.tvHeartSure2.setDebouncedClickListener { _ ->
                it.tvHeartSure2.OooOo00 {
                    Post<String>("api/v2/heartParty/updateStatus") {
                        addParams("roomId" to viewModel.roomId, "status" to 0)
                    }.await()
                    val updateHbPartyStatusModel =
                        UpdateHbPartyStatusModel(status = 0, roomId = viewModel.roomId)
                    val updateHbPartyStatusEventMsg =
                        UpdateHbPartyStatusEventMsg.fromModel(updateHbPartyStatusModel)
                    VoiceRoomManager.sendRoomMessage(updateHbPartyStatusEventMsg)
                    dismiss()
                }
                sureListener?.invoke(1)
            }
            it.tvHeartSeatSelectSure.setDebouncedClickListener { _ ->
                it.tvHeartSeatSelectSure.OooOo00 {
                    Post<String>("api/v2/heartParty/updateStatus") {
                        addParams("roomId" to viewModel.roomId, "status" to 0)
                    }.await()
                    val updateHbPartyStatusModel =
                        UpdateHbPartyStatusModel(status = 0, roomId = viewModel.roomId, chooseUserInfo = dataUser?.userInfo ?: RoomUserInfoModel())
                    val updateHbPartyStatusEventMsg =
                        UpdateHbPartyStatusEventMsg.fromModel(updateHbPartyStatusModel)
                    VoiceRoomManager.sendRoomMessage(updateHbPartyStatusEventMsg)

                    // A second room message announces the choice, built from the chosen seat
                    // user's nickname and the current user's nickname from UserConfig.
                    val model = RoomTextModel(
                        "恭喜，${dataUser?.userInfo?.nickname}被${UserConfig.userModel.nickname}选为心动嘉宾！",
                        roomId = viewModel.roomId
                    )
                    val roomTextEventMsg =
                        RoomTextEventMsg.fromModel(model)
                    VoiceRoomManager.sendRoomMessage(roomTextEventMsg)

                    dismiss()
                }
                sureListener?.invoke(10)
            }
            // show the section matching the popup type
            when (type) {
                0 -> {
                    it.llPopHeartSure.visibility = VISIBLE
                    it.llPopHeartSelectSure.visibility = GONE
                    it.llPopHeartSeatSelectSure.visibility = GONE
                }
                1 -> {
                    it.llPopHeartSure.visibility = GONE
                    it.llPopHeartSelectSure.visibility = VISIBLE
                    it.llPopHeartSeatSelectSure.visibility = GONE
                }
                10 -> {
                    it.llPopHeartSure.visibility = GONE
                    it.llPopHeartSelectSure.visibility = GONE
                    it.llPopHeartSeatSelectSure.visibility = VISIBLE
                    // If dataUser is null, the section is shown but its title text and avatar are
                    // left as the layout sets them.
                    dataUser?.let { user ->
                        val highLightText = "确定选择 ${user.userInfo.nickname} 成为您的心动嘉宾吗？"
                        // The nickname plus a trailing space is passed with a lambda that supplies
                        // a ColorSpan in #FF986DD8, and the result becomes the title.
                        val tvTitle = highLightText.OooO0o(user.userInfo.nickname + " ") {
                            ColorSpan(Color.parseColor("#FF986DD8"))
                        }
                        it.tvHeartSeatSelectTitle.text = tvTitle
                        // load the avatar into the image view
                        val imageView = it.tvHeartSeatSelectImg
                        // Coil loads the avatar asynchronously and sets it on the image view when
                        // the request finishes.
                        Coil.imageLoader(imageView.context).enqueue(
                            ImageRequest.Builder(imageView.context).data(user.userInfo.avatar)
                                .target(imageView).build()
                        )
                    }

                }
            }
        }
    }
}
