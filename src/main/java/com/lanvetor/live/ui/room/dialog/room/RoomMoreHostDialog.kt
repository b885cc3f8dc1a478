/*
 * A bottom popup that shows a five-column grid of moderation actions for one room user, where each
 * item's label string is also the key its click handler matches on. The grid is first filled from
 * the user passed in. It is refilled once a room-user lookup returns and replaces userInfo. Click
 * handlers read userInfo when the click happens, so after that lookup they act on the refreshed
 * user. Each handler calls a VoiceViewManager helper, opens another popup or page, or posts a
 * request and broadcasts a room message through VoiceRoomManager, and then dismisses.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.launchGlobalTask
import com.lanvetor.live.app.ext.launchTask
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.HandleMuteEventMsg
import com.lanvetor.live.app.utils.room.event.HandleMuteModel
import com.lanvetor.live.app.utils.room.event.KickOutRoomEventMsg
import com.lanvetor.live.app.utils.room.event.KickOutUserModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomMoreHostBinding
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.RoomUsersResponse
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.models.UserSeatState
import com.lanvetor.live.models.event.RoomIconModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.room.dialog.seat.SeatChooseDialog
import com.lanvetor.live.ui.room.dialog.seat.SetCountdownDialog
import app.clip.DialogHelper
import popup.PopupBuilder
import recycler.divider
import recycler.grid
import recycler.models
import recycler.setup
import app.util2.applyBlur
import app.util2.ActivityStack.topActivity

/**
 * 管理员操作菜单
 */
@StabilityInferred(parameters = 0)
class RoomMoreHostDialog(context: Context, private var userInfo: RoomUserInfoModel) : BottomPopupView(context) {

    /**
     * BottomPopupView inflates this layout into popupImplView, which mBind binds lazily on first
     * access.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_more_host
    }

    //资源
    private val mBind by lazy { DialogRoomMoreHostBinding.bind(popupImplView) }

    /**
     * The grid is set up with items built from the passed-in user, and the refresh launched here
     * replaces them once the request completes.
     */
    override fun onCreate() {
        super.onCreate()
        //获取用户信息
        lifecycleScope.launchTask {
            // The request sends the current roomId and a single-element userIds list holding only
            // the target user's id.
            val response = Post<RoomUsersResponse>("api/v2/user/listRoomUser") {
                json(
                    "roomId" to VoiceViewManager.roomId,
                    "userIds" to listOf(userInfo.userId)
                )
            }.await()
            // first() throws if userList comes back empty, in which case the menu refresh below
            // does not run and the initial items stay.
            this@RoomMoreHostDialog.userInfo = response.userList.first()
            //刷新菜单
            mBind.list.models = buildMenuItems()
        }
        //模糊
        mBind.main.applyBlur()
        //菜单列表
        mBind.list.grid(5).divider {
            // BRV's setDivider reads 26 as dp because the second argument is true, and HORIZONTAL
            // limits the gaps to that orientation.
            setDivider(26, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<RoomIconModel>(R.layout.item_room_more_host)
            onClick(R.id.itemRoot) {
                // The type is the exact label added in buildMenuItems, so a label edited there
                // must be edited here too; a label with no matching branch does nothing on click.
                when (getModel<RoomIconModel>().type) {
                    "设置管理" -> {
                        launchGlobalTask {
                            // dismiss runs only after setUserRole returns inside the task, so the
                            // menu stays open while the role change is in progress.
                            VoiceViewManager.setUserRole(userInfo, UserRole.ADMIN)
                            dismiss()
                        }
                    }
                    "设置超管" -> {
                        launchGlobalTask {
                            VoiceViewManager.setUserRole(userInfo, UserRole.SUPER_ADMIN)
                            dismiss()
                        }
                    }
                    "解除管理", "解除超管" -> {
                        launchGlobalTask {
                            // Both removal labels set the target back to AUDIENCE, whether the
                            // role being removed is admin or super admin.
                            VoiceViewManager.setUserRole(userInfo, UserRole.AUDIENCE)
                            dismiss()
                        }
                    }
                    "禁言" -> {
                        //禁言
                        topActivity?.startCommonActivity(
                            PageRoute.BanUserPage,
                            bundleOf("userId" to userInfo.userId)
                        )
                        //关闭菜单
                        dismiss()
                    }
                    "解除禁言" -> {
                        //取消禁言
                        launchGlobalTask {
                            // Unmuting posts NegativeOperate with an empty length and reason.
                            // After the await, it broadcasts a HandleMuteEventMsg built with 0 and
                            // an empty string. If the post throws, the broadcast and dismiss are
                            // skipped.
                            Post<String?>("api/v2/room/mute") {
                                json(
                                    "roomId" to VoiceViewManager.roomId,
                                    "operateType" to OperateStatus.NegativeOperate.type,
                                    "targetUserId" to userInfo.userId,
                                    "muteLength" to "",
                                    "muteReason" to "",
                                )
                            }.await()
                            //广播解除禁言
                            val msg = HandleMuteEventMsg.CREATOR.createFromModel(
                                HandleMuteModel(
                                    VoiceViewManager.getCurrentUserInfo(),
                                    userInfo,
                                    0,
                                    "",
                                )
                            )
                            //发送广播
                            VoiceRoomManager.sendRoomMessage(msg)
                            //关闭
                            dismiss()
                        }
                    }
                    "解除闭麦" -> {
                        //解除闭麦
                        VoiceViewManager.switchSeatMicState(true, userInfo.order)
                        //关闭菜单
                        dismiss()
                    }
                    "闭麦" -> {
                        //闭麦
                        VoiceViewManager.switchSeatMicState(false, userInfo.order)
                        //关闭菜单
                        dismiss()
                    }
                    "开始计时" -> {
                        //开始计时
                        PopupBuilder.Builder(context)
                            .isDestroyOnDismiss(true)
                            .asCustom(
                                SetCountdownDialog(
                                    context,
                                    userInfo
                                )
                            ).show()
                        //关闭菜单
                        dismiss()
                    }
                    "踢出" -> {
                        // The kick runs only if the confirmation showing the user's nickname is
                        // accepted. Otherwise nothing is sent and the menu stays open.
                        DialogHelper.showConfirm(
                            context, "确定把“${userInfo.nickname}”踢出房间吗？"
                        ) {
                            launchGlobalTask {
                                //请求踢出用户
                                Post<String>("api/v2/room/kickUser") {
                                    // The kick request carries only roomId and targetUserId. The
                                    // KickOutRoomEventMsg is sent after the await, so no broadcast
                                    // goes out if the request fails.
                                    json(
                                        "roomId" to VoiceViewManager.roomId,
                                        "targetUserId" to userInfo.userId,
                                    )
                                }.await()
                                //广播踢出用户
                                val msg = KickOutRoomEventMsg.CREATOR.newKickOutMessage(
                                    KickOutUserModel(
                                        VoiceViewManager.getCurrentUserInfo(),
                                        userInfo
                                    )
                                )
                                //发送广播
                                VoiceRoomManager.sendRoomMessage(msg)
                                //关闭菜单
                                dismiss()
                            }
                        }
                    }
                    "抱TA上麦" -> {
                        //选择麦位
                        PopupBuilder.Builder(context)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(
                                SeatChooseDialog(
                                    context,
                                    userInfo.userId
                                )
                            ).show()
                        //关闭菜单
                        dismiss()
                    }
                    "抱TA下麦" -> {
                        //抱某人下麦
                        VoiceViewManager.kickOutSeat(userInfo.order)
                        //关闭菜单
                        dismiss()
                    }
                }
            }
        }.models = buildMenuItems()
    }

    /**
     * 构建菜单项
     */
    private fun buildMenuItems(): List<RoomIconModel> {
        // isTrue turns muteStatus into a Boolean, and that value picks between the unmute and mute
        // entries below.
        val muted = userInfo.muteStatus.isTrue()
        // raiseMic is true only when the user's positionStatus is AGREE. Any other state skips the
        // seat-status checks and always offers the move-onto-seat entry.
        val raiseMic = userInfo.positionStatus == UserSeatState.AGREE
        val items = mutableListOf<RoomIconModel>()
        //自己的角色值小于用户的角色值
        if (VoiceViewManager.userInfo.userRole.value < userInfo.userRole.value) {
            //添加禁言/解除禁言
            if (muted) {
                items.add(RoomIconModel(R.mipmap.img_room_menu_not_ban, "解除禁言"))
            } else {
                items.add(RoomIconModel(R.mipmap.img_room_menu_ban, "禁言"))
            }
        }
        // Seat-related entries appear only for managers. The seat is looked up by the target's
        // order and is null when no seat in seatListState has that order.
        if (VoiceViewManager.isManager) {
            val seat = VoiceViewManager.seatListState.value.firstOrNull { it.order == userInfo.order }
            //添加抱TA上麦
            if (raiseMic) {
                if (seat != null) {
                    // Example: raiseMic true and seat FREE gives the move-onto-seat entry.
                    // HAS_PEOPLE or CLOSE gives the move-off-seat entry, and any other status
                    // falls back to move-onto-seat.
                    when (seat.status) {
                        MicSeatState.FREE -> {
                            items.add(RoomIconModel(R.mipmap.img_room_menu_up_seat, "抱TA上麦"))
                        }
                        MicSeatState.HAS_PEOPLE, MicSeatState.CLOSE -> {
                            // The move-off-seat handler calls kickOutSeat with userInfo.order, the
                            // same order used for this seat lookup.
                            items.add(RoomIconModel(R.mipmap.img_room_menu_close_seat, "抱TA下麦"))
                        }
                        else -> {
                            items.add(RoomIconModel(R.mipmap.img_room_menu_up_seat, "抱TA上麦"))
                        }
                    }
                    //不是游戏模式
                    if (VoiceViewManager.roomInfo.modeType != RoomModeType.GAME_MODE) {
                        //添加开始计时
                        items.add(RoomIconModel(R.mipmap.img_room_menu_timing, "开始计时"))
                    }
                } else {
                    // With raiseMic true but no seat matching the order, only the move-onto-seat
                    // entry is added. Both the timer and the mic toggle below are skipped.
                    items.add(RoomIconModel(R.mipmap.img_room_menu_up_seat, "抱TA上麦"))
                }
            } else {
                items.add(RoomIconModel(R.mipmap.img_room_menu_up_seat, "抱TA上麦"))
            }
            // The mic toggle depends only on whether a seat was found, not on raiseMic. Example:
            // raiseMic false and seat CLOSE gives move-onto-seat followed by unmute-mic.
            seat?.run {
                // Only a CLOSE seat offers the unmute-mic entry. FREE, HAS_PEOPLE and other
                // statuses all offer the mute-mic entry instead.
                if (status == MicSeatState.CLOSE) { //已封禁
                    items.add(RoomIconModel(R.mipmap.img_room_menu_close_mute, "解除闭麦"))
                } else {
                    items.add(RoomIconModel(R.mipmap.img_room_menu_mute, "闭麦"))
                }
            }
        }
        //自己的角色值小于用户的角色值
        if (VoiceViewManager.userInfo.userRole.value < userInfo.userRole.value) {
            // Kick is offered under the same strict role comparison as mute, and the role toggles
            // are added after it, so they always follow kick in the grid.
            items.add(RoomIconModel(R.mipmap.img_room_menu_propose, "踢出"))
            when (VoiceViewManager.userInfo.userRole) {
                // Room owners and platform managers get both toggles. The super-admin toggle is
                // chosen from isSuperManager and the admin toggle from isManager independently, so
                // both a removal and a setting entry can appear together.
                UserRole.ROOM_OWNER, UserRole.PLATFORM_MANAGER -> { //房主, 平台管理
                    //设置超管
                    if (userInfo.isSuperManager()) {
                        items.add(RoomIconModel(R.mipmap.img_room_menu_cancel_super_manage, "解除超管"))
                    } else {
                        items.add(RoomIconModel(R.mipmap.img_room_menu_set_super_manage, "设置超管"))
                    }
                    //设置管理
                    if (userInfo.isManager()) {
                        items.add(RoomIconModel(R.mipmap.img_room_menu_cancel_manage, "解除管理"))
                    } else {
                        items.add(RoomIconModel(R.mipmap.img_room_menu_set_manage, "设置管理"))
                    }
                }
                // Super admins can only toggle admin, and every other role of the current user
                // adds no role entries.
                UserRole.SUPER_ADMIN -> { //超级管理员
                    if (userInfo.isManager()) {
                        items.add(RoomIconModel(R.mipmap.img_room_menu_cancel_manage, "解除管理"))
                    } else {
                        items.add(RoomIconModel(R.mipmap.img_room_menu_set_manage, "设置管理"))
                    }
                }
                else -> {

                }
            }
        }
        // List order is display order, filling the five-column grid row by row: mute, seat
        // actions, timer, mic toggle, kick, then role toggles.
        return items
    }
}
