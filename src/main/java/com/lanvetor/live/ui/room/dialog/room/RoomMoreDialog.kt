/*
 * Shows a blurred bottom sheet of room tools for a voice room, plus a playback-volume slider and
 * mute button. onCreate picks the grid width from the viewer's role, registers title and icon row
 * types, and builds the tile list from VoiceViewManager's room info, the host activity's
 * VoiceRoomVm PK state and the group config. A tap on an icon tile is routed by its type string.
 * Each route opens another popup, starts a page, or asks for confirmation and then runs a
 * coroutine that calls the server and sometimes broadcasts a room message. Room state is read from
 * VoiceViewManager and audio state from RtcManager; nothing is cached in the dialog beyond the
 * view binding.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.net.Post
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.launchInScope
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.ClearScreenEventMsg
import com.lanvetor.live.app.utils.room.event.ClearScreenModel
import com.lanvetor.live.app.utils.room.event.ResetMicEventMsg
import com.lanvetor.live.app.utils.room.event.ResetMicModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomMoreBinding
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.models.event.RoomIconModel
import com.lanvetor.live.models.event.RoomTitleModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.dialog.pk.SelectPkRoomPop
import com.lanvetor.live.ui.room.dialog.pk.SelectPkTimePop
import com.lanvetor.live.ui.room.dialog.pk.WaitPkRoomPop
import app.clip.DialogHelper
import popup.DialogPopup
import recycler.RecyclerHelper
import app.rtc.RtcManager
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.blurFrameLayout
import app.util2.logDebug
import app.util2.setDebouncedClickListener

/**
 * 房间更多
 */
class RoomMoreDialog(context: Context) : BottomPopupView(context) {

    /**
     * The binding is built from popupImplView on first access, and the first access happens in
     * onCreate.
     */
    private val mBind by lazy { DialogRoomMoreBinding.bind(popupImplView) }
    override fun getImplLayoutId() = R.layout.dialog_room_more

    override fun onCreate() {
        super.onCreate()

        // 模糊背景
        blurFrameLayout(mBind.main)

        mBind.btnClose.setDebouncedClickListener {
            OooOOO0()
        }

        // Non-manager audiences get 3 columns and everyone else gets 5. A manager who is also an
        // audience still gets 5, because isManager alone is enough.
        val spanCount =
            if (!VoiceViewManager.isManager && VoiceViewManager.roomInfo.userRole == UserRole.AUDIENCE) 3 else 5
        mBind.list.layoutManager =
            HoverGridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false).apply {
                Oooo0OO(true)
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Title rows take the full spanCount, so each section header sits on its
                        // own row and the tiles start on a new line. The position >= 0 check keeps
                        // negative positions away from the adapter lookup, and those positions get
                        // span 1.
                        if (position >= 0 && RecyclerHelper.getBindingAdapter(mBind.list).getItemViewType(position) == R.layout.item_room_more_title) {
                            return spanCount
                        }
                        return 1
                    }
                }
            }
        RecyclerHelper.setup(
            RecyclerHelper.decoration(mBind.list) {
                setDivider(26, true)
                orientation = DividerOrientation.HORIZONTAL
            }
        ) {
            // View types are keyed by layout id, and the click handler compares against
            // item_room_more_host, so tapping a title row does nothing.
            addType<RoomTitleModel>(R.layout.item_room_more_title)
            addType<RoomIconModel>(R.layout.item_room_more_host)

            Oooo(R.id.itemRoot) {
                if (this@setup.getItemViewType(bindingAdapterPosition) == R.layout.item_room_more_host) {
                    val item = OooO0oO<RoomIconModel>()

                    // Dispatch uses item.type, not the label. The collect tile passes "收藏" as its
                    // third argument in both states, and the tap code rewrites only name and icon,
                    // so it matches the "收藏" branch whether it reads "收藏" or "取消收藏".
                    when (item.type) {
                        // 清屏
                        "清屏" -> {
                            clearScreen()
                        }

                        // 房间动效
                        "房间动效" -> {
                            DialogPopup.Builder(context)
                                .dismissOnTouchOutside(true)
                                .asCustom(RoomAnimDialog(context))
                                .Oooo000()
                            // The label on this makes the call go to this popup, not to a receiver
                            // of the enclosing setup or click lambdas.
                            this@RoomMoreDialog.OooOOO0()
                        }

                        // 聊天模式
                        "语聊模式" -> {
                            // If the room is already in the chosen mode, only a message is shown.
                            // Otherwise nothing changes until the user accepts the confirmation,
                            // whose callback runs the matching switch function.
                            if (VoiceViewManager.roomInfo.modeType == RoomModeType.VOICE_CHAT) {
                                ToastUtils.showWarning("当前已经是语聊模式")
                            } else {
                                DialogHelper.showConfirm(context, "此操作将会将聊天室切换到语聊模式？", callback = {
                                    switchToVoiceChat()
                                })
                            }
                        }

                        // 游戏模式
                        "游戏模式" -> {
                            DialogPopup.Builder(context)
                                .dismissOnTouchOutside(true)
                                .asCustom(RoomSelectGameDialog(context))
                                .Oooo000()
                            this@RoomMoreDialog.OooOOO0()
                        }

                        // 心动嘉宾
                        "心动嘉宾" -> {
                            if (VoiceViewManager.roomInfo.modeType == RoomModeType.LOVER_MATCH) {
                                ToastUtils.showToast("当前已经是心动嘉宾模式")
                            } else {
                                DialogHelper.showConfirm(context, "此操作将会将聊天室切换到心动嘉宾？", callback = {
                                    switchToHeartMode()
                                })
                            }
                        }

                        // 跨房PK
                        "跨房PK" -> {
                            if (VoiceViewManager.roomInfo.modeType == RoomModeType.CROSS_ROOM_PK) {
                                ToastUtils.showToast("当前已经是跨房PK模式")
                            } else {
                                DialogHelper.showConfirm(context, "此操作将会将聊天室切换到跨房PK？", callback = {
                                    switchToCrossRoomPk()
                                })
                            }
                        }

                        // 房内PK
                        "房内PK" -> {
                            if (VoiceViewManager.roomInfo.modeType == RoomModeType.ROOM_PK) {
                                ToastUtils.showToast("当前已经是房内PK模式")
                            } else {
                                DialogHelper.showConfirm(context, "此操作将会将聊天室切换到房内PK？", callback = {
                                    switchToRoomPk()
                                })
                            }
                        }

                        // 取消收藏、收藏
                        "收藏" -> {
                            // The new label and icon come from isCollect as it was before this
                            // tap, so the tile shows the flipped state at once, before
                            // collectRoom's answer updates the room detail.
                            item.name =
                                if (!VoiceViewManager.roomInfo.isCollect.isTrue) "取消收藏" else "收藏"
                            item.icon =
                                if (!VoiceViewManager.roomInfo.isCollect.isTrue) R.mipmap.img_room_dialog_more_liked else R.mipmap.img_room_dialog_more_like
                            item.notifyChange()
                            // The server call comes after the local tile update, so the tile flips
                            // even while the request is still running.
                            VoiceViewManager.collectRoom()
                        }

                        // 举报
                        "举报" -> {
                            // If there is no top activity, no page opens, but OooOOO0 on this
                            // popup is still called on the next line.
                            ActivityStack.topActivity?.startCommonActivity(
                                PageRoute.UserAndRoomReportPage,
                                bundleOf("type" to 2, "targetId" to VoiceViewManager.roomId)
                            )
                            this@RoomMoreDialog.OooOOO0()
                        }

                        // 房间背景
                        "房间背景" -> {
                            // The page receives the room id, the room type's type value and the
                            // current background, so it can show the existing background.
                            ActivityStack.topActivity?.startCommonActivity(
                                PageRoute.RoomBgPage,
                                bundleOf(
                                    "roomId" to VoiceViewManager.roomId,
                                    "roomType" to VoiceViewManager.roomType.type,
                                    "bgImg" to VoiceViewManager.roomInfo.mobileBackImgCompatible
                                )
                            )
                            this@RoomMoreDialog.OooOOO0()
                        }

                        // 重置房间
                        "重置房间" -> {
                            // Resetting is the only action here that clears every mic seat, so it
                            // always goes through a confirmation first, even for owners and
                            // admins.
                            DialogHelper.showConfirm(context, "此操作将强制清空麦序上所有成员，并结束整场直播\n【建议只在直播出现异常时执行此操作】", callback = {
                                resetMicrophone()
                            })
                        }

                        // 清空心动值
                        "清空心动值" -> {
                            DialogHelper.showConfirm(context, "确定清空心动值?", callback = {
                                clearHeartValue()
                            })
                        }
                    }
                }
            }
        }
        // Order of the list: the manager-only section, then the settings section. For example, an
        // audience that is not a manager and has not collected the room gets 4 items in 3 columns:
        // the "房间设置" title, "房间动效", "举报" and "收藏".
        RecyclerHelper.setModels(mBind.list, arrayListOf<Any>().apply {
            if (VoiceViewManager.isManager) {
                add(RoomTitleModel("更多功能"))
                add(RoomIconModel(R.mipmap.img_room_dialog_more_clear_room, "清屏"))
                add(RoomIconModel(R.mipmap.img_room_dialog_more_charm, "清空心动值"))
                // While a room PK or cross-room PK is running (the room screen's PK state), the whole
                // "切换房间模板" section is left out, so no mode switch can be started from here.
                val pk = ActivityStack.findFragmentActivity(context)?.let { ViewModelProvider(it)[VoiceRoomVm::class.java] }?.roomModel?.value?.roomPk
                if (VoiceViewManager.isInRoomPk(pk) || VoiceViewManager.isInCrossRoomPk(pk)){
                    // 正在PK中不给切换房间模式
                }else{
                    add(RoomTitleModel("切换房间模板"))
                    add(RoomIconModel(R.mipmap.img_room_dialog_more_mode_normal, "语聊模式"))
                    add(RoomIconModel(R.mipmap.img_room_dialog_more_mode_heart, "心动嘉宾"))
                    add(RoomIconModel(R.mipmap.img_room_dialog_more_mode_game, "游戏模式"))
                    // Each PK tile appears only when its config switch is the string "1". A
                    // missing config value leaves the tile out.
                    if (VoiceViewManager.groupConfigLive.value?.roomPkSwitch == "1"){
                        add(RoomIconModel(R.mipmap.img_room_dialog_more_mode_pk, "房内PK"))
                    }
                    if (VoiceViewManager.groupConfigLive.value?.crossRoomPkSwitch == "1"){
                        add(RoomIconModel(R.mipmap.img_room_dialog_more_mode_pk_room, "跨房PK"))
                    }
                }
            }
            add(RoomTitleModel("房间设置"))
            add(RoomIconModel(R.mipmap.img_room_dialog_more_animation, "房间动效"))
            add(RoomIconModel(R.mipmap.img_room_dialog_more_jubao, "举报"))

            // 房间背景
            if (VoiceViewManager.roomInfo.userRole == UserRole.ROOM_OWNER || VoiceViewManager.roomInfo.userRole == UserRole.PLATFORM_MANAGER || VoiceViewManager.roomInfo.userRole == UserRole.SUPER_ADMIN) {
                add(RoomIconModel(R.mipmap.img_room_dialog_more_back_img, "房间背景"))
            }

            // 取消收藏、收藏
            if (VoiceViewManager.roomInfo.isCollect.isTrue) {
                add(RoomIconModel(R.mipmap.img_room_dialog_more_liked, "取消收藏", "收藏"))
            } else {
                add(RoomIconModel(R.mipmap.img_room_dialog_more_like, "收藏", "收藏"))
            }

            // 重置房间
            if (VoiceViewManager.roomInfo.userRole == UserRole.ROOM_OWNER || VoiceViewManager.roomInfo.userRole == UserRole.PLATFORM_MANAGER || VoiceViewManager.roomInfo.userRole == UserRole.SUPER_ADMIN) {
                add(RoomIconModel(R.mipmap.img_room_dialog_more_rest, "重置房间"))
            }
        })

        // 声音控制
        initVolumeControl()
    }

    /**
     * 清空心动值
     */
    private fun clearHeartValue() {
        // Unlike the other actions, this one does not call OooOOO0 afterwards, so the sheet stays
        // open.
        launchInScope {
            VoiceViewManager.changeCharmSwitchPost()
        }
    }

    /**
     * 语聊
     */

    private fun switchToVoiceChat() {
        launchInScope {
            // The room id is read when the coroutine runs, not when the confirmation was shown.
            val roomId = VoiceViewManager.roomId
            GetApi.modeSwitch(roomId, 0, "0")
            // This runs only after modeSwitch returns, so the sheet stays open while the request
            // is pending.
            OooOOO0()
        }
    }

    /**
     * 心动嘉宾
     */

    private fun switchToHeartMode() {
        launchInScope {
            val roomId = VoiceViewManager.roomId
            GetApi.modeSwitch(roomId, 3, "0")
            OooOOO0()
        }
    }

    /**
     * 房内PK
     */

    private fun switchToRoomPk() {
        launchInScope {
            val roomId = VoiceViewManager.roomId
            GetApi.modeSwitch(roomId, 1, "0")
            // The PK-time popup is opened before OooOOO0 is called on this sheet, and it uses this
            // popup's context.
            showSelectPkTime(RoomModeType.ROOM_PK)
            OooOOO0()
        }
    }

    /**
     * 跨房PK
     */

    private fun switchToCrossRoomPk() {
        launchInScope {
            val roomId = VoiceViewManager.roomId
            GetApi.modeSwitch(roomId, 2, "0")
            showSelectPkTime(RoomModeType.CROSS_ROOM_PK)
            OooOOO0()
        }
    }

    /**
     * PK时长：房内PK在此开始；跨房PK再选择房间发送邀请，然后等待对方同意
     */
    private fun showSelectPkTime(type: RoomModeType) {
        // Without a FragmentActivity the method returns quietly, and no PK setup popup is shown.
        val vm = ActivityStack.findFragmentActivity(context)?.let { ViewModelProvider(it)[VoiceRoomVm::class.java] } ?: return
        // The popups are chained through callbacks: the time popup hands a room id and duration to
        // the room picker, and the picker hands the source room id and chosen room to the waiting
        // popup. The same chain is built for both PK types; whether the time popup calls back for
        // a given type is decided inside SelectPkTimePop.
        DialogPopup.Builder(context).asCustom(SelectPkTimePop(context, vm, type) { roomId, time ->
            DialogPopup.Builder(context).asCustom(SelectPkRoomPop(context, time, roomId) { fromRoomId, room ->
                DialogPopup.Builder(context).asCustom(WaitPkRoomPop(context, fromRoomId, room)).Oooo000()
            }).Oooo000()
        }).Oooo000()
    }

    /**
     * 清空弹幕
     */
    private fun clearScreen() {
        launchInScope {
            // The server clear is awaited before the broadcast. As a result, other clients get
            // ClearScreenEventMsg (type 0) only after the request has returned, and the success
            // toast and OooOOO0 call come last.
            Post<String?>("api/v2/room/clearMsg") {
                json("roomId" to VoiceViewManager.roomId)
            }.await()
            VoiceRoomManager.sendRoomMessage(
                ClearScreenEventMsg.fromModel(
                    ClearScreenModel(
                        type = 0
                    )
                )
            )

            ToastUtils.showSuccess("清屏成功")
            OooOOO0()
        }
    }

    /**
     * 重置麦位
     */
    private fun resetMicrophone() {
        launchInScope {
            val roomId = VoiceViewManager.roomId
            // The current user's info is read before the blank-id check and goes into
            // ResetMicModel for the broadcast after the server reset.
            val roomInfo = VoiceViewManager.getCurrentUserInfo()
            if (roomId.isBlank()) {
                ToastUtils.showWarning("房间信息异常")
                return@launchInScope
            }
            // This request is sent only when roomId is not blank.
            Post<String?>("api/v2/room/resetMicrophone") {
                json("roomId" to roomId)
            }.await()
            VoiceRoomManager.sendRoomMessage(
                ResetMicEventMsg.createFromModel(
                    ResetMicModel(
                        roomInfo
                    )
                )
            )
            ToastUtils.showSuccess("重置麦位成功")
            OooOOO0()
        }
    }

    /**
     * 初始化音量
     */
    fun initVolumeControl() {
        // The slider and button start from RtcManager.playbackVolume. The button being selected
        // means the volume is above 0; for example, 0 shows it unselected.
        mBind.musicVolSeekBar.progress = RtcManager.playbackVolume
        mBind.musicVolButton.isSelected = RtcManager.playbackVolume > 0
        // The button switches between 0 and 100, not back to the previous level. Setting progress
        // in code also fires onProgressChanged with fromUser false, so the same two RtcManager
        // calls run again from the listener whenever the value changes.
        mBind.musicVolButton.setOnClickListener {
            if (mBind.musicVolButton.isSelected) {
                RtcManager.adjustPlaybackVolume(0)
                mBind.musicVolSeekBar.progress = 0
                RtcManager.setVolume(0)
                mBind.musicVolButton.isSelected = false
            } else {
                RtcManager.adjustPlaybackVolume(100)
                mBind.musicVolSeekBar.progress = 100
                RtcManager.setVolume(100)
                mBind.musicVolButton.isSelected = true
            }
        }
        mBind.musicVolSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                "onProgressChanged: $progress".logDebug()
                // fromUser is ignored, so changes made in code and changes made by dragging both
                // push the value to RtcManager.
                RtcManager.adjustPlaybackVolume(progress)
                RtcManager.setVolume(progress)
                // This keeps the button in step with the slider: dragging to 0 unselects it, and
                // any value above 0 selects it.
                mBind.musicVolButton.isSelected = progress > 0
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
