/*
 * Turns each room event it receives into a visual effect task, a popup, a toast, a bus message or
 * a state update for the current voice room. It is a FlowCollector, so a flow of RoomEventAction
 * values drives it through emit, one event at a time. Most branches first check a per-user switch
 * in UserConfig.userRoomSetting, or compare a room or user id with the current one, before acting.
 * Effects go to task holders on lifecycle.vm, roomModel is replaced with copies when mode or PK
 * state changes, and VoiceViewManager reloads seat or heart-room data. The activity, binding and
 * view model all come from the RoomInfoLifecycle passed in.
 */
package com.lanvetor.live.ui.room.lifecycle

import androidx.lifecycle.lifecycleScope
import app.gift.effect.BroadcastGiftEffect
import app.gift.effect.HbPartyStatusTask
import app.gift.effect.HeartGuestEffectTask
import app.gift.effect.MobileGiftEffect
import app.gift.effect.ModeLGiftEffect
import app.gift.effect.RoomGiftEffect
import app.gift.effect.RoomOnlineTask
import app.gift.effect.SeatEffectTask
import app.room.action.RoomEventAction
import app.util2.ToastUtils
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.HeartGuestChooseInfoModel
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.PkResultModel
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.ui.room.dialog.pk.GetPkRoomPop
import com.lanvetor.live.ui.room.dialog.pk.NoPkRoomPop
import com.lanvetor.live.ui.room.dialog.pk.StartPkShowPop
import com.lanvetor.live.ui.room.dialog.room.VipUpdateDialog
import com.lanvetor.live.ui.room.dialog.room.WealthUpdateDialog
import com.lanvetor.live.ui.room.dialog.tarot.TarotOpenGiftDialog
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupBuilder

/**
 * 直播间事件观察者
 * @property lifecycle RoomInfoLifecycle
 */
class RoomEventCollector(private val lifecycle: RoomInfoLifecycle) : FlowCollector<RoomEventAction> {
    /**
     * Picks a branch by the event's subtype; a subtype with no branch falls to the empty else and
     * is dropped.
     */
    override suspend fun emit(event: RoomEventAction) {
        when (event) {
            is RoomEventAction.BroadcastGift -> {
                // With the gift-banner setting off, the broadcast gift is ignored entirely.
                if (UserConfig.userRoomSetting.getIsGiftBanner()) {
                    // The effect gets the activity's lifecycleScope, so its coroutine work is
                    // cancelled when the activity is destroyed, plus the current room id from
                    // VoiceViewManager.
                    lifecycle.vm.seatLockSwitch.submitTask(
                        BroadcastGiftEffect(
                            lifecycle.activity.lifecycleScope,
                            lifecycle.mBind.giftEffectView,
                            VoiceViewManager.roomId,
                            event.giftModel
                        )
                    )
                }
            }
            is RoomEventAction.EnterRoom -> {
                // An entry effect needs both the all-in setting and a non-blank prop URL, so a
                // user without an entry prop produces nothing.
                if (UserConfig.userRoomSetting.getIsAllIn()) {
                    val enterShowPropUrl = event.enterUser.userInfo.enterShowPropUrl
                    if (enterShowPropUrl.isNotBlank()) {
                        // The caption is the nickname plus a fixed suffix; a null nickname leaves
                        // only the suffix after a leading space.
                        lifecycle.vm.allInSwitch.submitTask(
                            MobileGiftEffect(
                                lifecycle.mBind.giftEffectView,
                                enterShowPropUrl,
                                UserConfig.userRoomSetting.getIsAllSpecialVoice(),
                                "${event.enterUser.userInfo.nickname ?: ""} 来啦"
                            )
                        )
                    }
                }
            }
            is RoomEventAction.UserOnlineNotify -> {
                if (UserConfig.userRoomSetting.getIsOnlineNotify()) {
                    // Online notices go to the same seatLockSwitch holder as broadcast gifts.
                    lifecycle.vm.seatLockSwitch.submitTask(
                        RoomOnlineTask(
                            lifecycle.activity.lifecycleScope,
                            lifecycle.mBind.giftEffectView,
                            VoiceViewManager.roomId,
                            event.userOnline
                        )
                    )
                }
            }
            is RoomEventAction.GameModeSwitch -> {
                // Only LOVER_MATCH and ROOM_PK show the toast telling members to apply for the mic
                // again; the coroutine below runs on every mode switch.
                when (event.model.modeType) {
                    RoomModeType.LOVER_MATCH, RoomModeType.ROOM_PK -> {
                        ToastUtils.showToast("切换模板，所有互动成员需要重新申请上麦。")
                    }
                    else -> {
                        // ignore
                    }
                }
                // VoiceViewStartCoroutine runs in scopeNetLife on the activity, so its network
                // work is tied to the activity's lifecycle and not to this collector.
                lifecycle.activity.scopeNetLife { VoiceViewStartCoroutine().invoke() }
            }
            is RoomEventAction.SendFunGame -> {
                // Type 0 opens the tarot gift dialog, type 1 reloads red-envelope data in
                // llRoomUpActivt, and any other type does nothing.
                if (event.model.type == 0) {
                    // Only the first target user counts: the dialog opens when that user's id
                    // equals the logged-in user's id, and getOrNull keeps an empty list from
                    // throwing.
                    if (event.model.targetUsers.isNotEmpty() && UserConfig.userModel.id == event.model.targetUsers.getOrNull(0)?.userId) {
                        PopupBuilder.Builder(lifecycle.activity).hasShadowBg(false).dismissOnTouchOutside(true)
                            .asCustom(
                                TarotOpenGiftDialog(
                                    lifecycle.activity,
                                    event.model,
                                    VoiceViewManager.roomId
                                )
                            ).show()
                    }
                } else if (event.model.type == 1) {
                    lifecycle.mBind.llRoomUpActivt.getRedEnvelopeData()
                }
            }
            is RoomEventAction.SendTarot -> {
                // The tarot model is passed on only when the current user is its sender or its
                // target; other viewers ignore it.
                if (event.model.userInfo.userId == UserConfig.userModel.id ||
                    event.model.targetUserInfo.userId == UserConfig.userModel.id
                ) {
                    // sendEvent posts the model object itself on the channel bus, so receivers
                    // pick it up by its type.
                    sendEvent(event.model)
                }
            }
            is RoomEventAction.UpdateHbPartyStatus -> {
                // Dropped when it belongs to another room or names no chosen user.
                if (event.data.roomId == VoiceViewManager.roomId && event.data.chooseUserInfo.userId.isNotBlank()) {
                    lifecycle.vm.barrageSwitch.submitTask(
                        HbPartyStatusTask(
                            lifecycle.activity.lifecycleScope,
                            lifecycle.mBind.giftEffectView,
                            event.data
                        )
                    )
                }
            }
            is RoomEventAction.SendHeartbeatEffect -> {
                // Shutting down the all-gift and all-in holders stops ordinary gift and entry
                // effects while heartbeat effects play; the effects go to barrageSwitch, which
                // stays open.
                lifecycle.vm.allGiftSwitch.shutdown()
                lifecycle.vm.allInSwitch.shutdown()
                // filterIsInstance drops nulls and entries of other types; each guest gets a
                // ModeLGiftEffect, followed by a HeartGuestEffectTask when it has a hands effect
                // URL.
                event.data.filterIsInstance<HeartGuestChooseInfoModel>().forEach {
                    lifecycle.vm.barrageSwitch.submitTask(
                        ModeLGiftEffect(
                            lifecycle.activity.lifecycleScope,
                            lifecycle.mBind.giftEffectView,
                            it
                        )
                    )
                    if (it.mobileHandsEffect.isNotBlank()) {
                        lifecycle.vm.barrageSwitch.submitTask(
                            HeartGuestEffectTask(
                                lifecycle.mBind.giftEffectView,
                                it,
                                UserConfig.userRoomSetting.getIsAllSpecialVoice()
                            )
                        )
                    }
                }
            }
            is RoomEventAction.UpdateHeartbeatStatus -> {
                // isChoose == 1 only refreshes seats; otherwise status -1 is ignored and any other
                // status is written to roundStatus before the seats refresh.
                if (event.data.isChoose == 1) {
                    VoiceViewManager.refreshSeatList()
                } else if (event.data.status != -1) {
                    // If roomModel is null, the safe call leaves it null and no round status is
                    // stored.
                    lifecycle.vm.roomModel.value =
                        lifecycle.vm.roomModel.value?.copy(roundStatus = event.data.status)
                    VoiceViewManager.refreshSeatList()
                    // Only status 1 also reloads the heart-room list; for example, status 2
                    // updates roundStatus and seats only.
                    if (event.data.status == 1) {
                        VoiceViewManager.getHeartRoomList()
                    }
                }
            }
            is RoomEventAction.KickFromRoom -> {
                // Every client receives the kick, but only the targeted user sees the toast and
                // leaves the room.
                if (event.targetUserId == UserConfig.userModel.id) {
                    ToastUtils.showToast("您已被踢出房间")
                    VoiceRoomManager.leaveRoom()
                }
            }
            is RoomEventAction.SmallGift -> {
                // SmallGift and Gift run the same follow-up checks and differ only in the effect
                // task; here the target user ids are passed with non-String entries dropped.
                if (UserConfig.userRoomSetting.getIsAllGift()) {
                    lifecycle.vm.allGiftSwitch.submitTask(
                        SeatEffectTask(
                            lifecycle.mBind.giftEffectView,
                            event.mobileEffectUrl,
                            event.userId.filterIsInstance<String>()
                        )
                    )
                }
                // A gift during a lover-match round whose roundStatus is not 0 reloads the
                // heart-room list; a null roomModel fails the mode check and skips it.
                if (lifecycle.vm.roomModel.value?.modeType == RoomModeType.LOVER_MATCH && lifecycle.vm.roomModel.value?.roundStatus != 0) {
                    VoiceViewManager.getHeartRoomList()
                }
                // During a same-room or cross-room PK, gift progress reloads only when
                // activityStage is 2, the stage set by the "3" and "5" invite branches.
                if (lifecycle.vm.roomModel.value?.modeType == RoomModeType.ROOM_PK || lifecycle.vm.roomModel.value?.modeType == RoomModeType.CROSS_ROOM_PK) {
                    lifecycle.vm.roomModel.value?.roomPk?.let {
                        if (it.activityStage == 2) {
                            lifecycle.vm.loadGiftSchedule()
                        }
                    }
                }
            }
            is RoomEventAction.Gift -> {
                // Same gating as the small-gift branch, but RoomGiftEffect receives the
                // special-voice setting instead of user ids.
                if (UserConfig.userRoomSetting.getIsAllGift()) {
                    lifecycle.vm.allGiftSwitch.submitTask(
                        RoomGiftEffect(
                            lifecycle.mBind.giftEffectView,
                            event.mobileEffectUrl,
                            UserConfig.userRoomSetting.getIsAllSpecialVoice()
                        )
                    )
                }
                if (lifecycle.vm.roomModel.value?.modeType == RoomModeType.LOVER_MATCH && lifecycle.vm.roomModel.value?.roundStatus != 0) {
                    VoiceViewManager.getHeartRoomList()
                }
                if (lifecycle.vm.roomModel.value?.modeType == RoomModeType.ROOM_PK || lifecycle.vm.roomModel.value?.modeType == RoomModeType.CROSS_ROOM_PK) {
                    lifecycle.vm.roomModel.value?.roomPk?.let {
                        if (it.activityStage == 2) {
                            lifecycle.vm.loadGiftSchedule()
                        }
                    }
                }
            }
            is RoomEventAction.WealthLevelUpgrade -> {
                // Both level-up popups depend on one setting, close on outside touch and are
                // destroyed on dismiss.
                if (UserConfig.userRoomSetting.getIsAllRadioUp()) {
                    PopupBuilder.Builder(lifecycle.activity).dismissOnTouchOutside(true).isDestroyOnDismiss(true)
                        .asCustom(WealthUpdateDialog(lifecycle.activity, event.model)).show()
                }
            }
            is RoomEventAction.RoomVipUpgrade -> {
                if (UserConfig.userRoomSetting.getIsAllRadioUp()) {
                    PopupBuilder.Builder(lifecycle.activity).dismissOnTouchOutside(true).isDestroyOnDismiss(true)
                        .asCustom(VipUpdateDialog(lifecycle.activity, event.model)).show()
                }
            }
            is RoomEventAction.RoomPkInvite -> {
                // operateType is a string; "0", "2", "3", "4", "5" and "6" are handled, and any
                // other value, such as "1", is ignored.
                when (event.data.operateType) {
                    "3" -> {
                        // "3" applies to both rooms of the pairing, each matched against the view
                        // model's roomId.
                        if (event.data.roomId == lifecycle.vm.roomId || event.data.toRoomId == lifecycle.vm.roomId) {
                            // roomPk is rebuilt with both room ids, stage 2 and the new end time,
                            // and the mode is taken from the event; a null roomModel stays null.
                            lifecycle.vm.roomModel.value = lifecycle.vm.roomModel.value?.copy(
                                roomPk = RoomGetModel.RoomPk(
                                    roomId = event.data.roomId,
                                    toRoomId = event.data.toRoomId,
                                    activityStage = 2,
                                    activityEndTime = event.data.activityEndTime
                                ),
                                modeType = event.data.modeType,
                            )
                            // The previous PK result is cleared before the new gift schedule and
                            // opponent room info load.
                            lifecycle.vm.pkResult.value = PkResultModel()
                            lifecycle.vm.loadGiftSchedule()
                            lifecycle.vm.loadPkRoomInfo()
                            // A tag without payload on the channel bus; only receivers subscribed
                            // to this exact string react.
                            sendTag("TAG_WAIT_PK_ROOM_POP")
                            // Only the invited room (toRoomId) swaps its background image and
                            // refreshes its seats.
                            if (event.data.toRoomId == lifecycle.vm.roomId) {
                                // 切换背景
                                val background = lifecycle.mBind.ivRoomBackground
                                // Coil's shared loader runs the request asynchronously;
                                // placeholder and error both use the default room background, so a
                                // failed download still leaves a background showing.
                                val imageLoader = Coil.imageLoader(background.context)
                                val requestBuilder = ImageRequest.Builder(background.context)
                                    .data("https://cdn.example/mobile/13.png")
                                    .target(background)
                                requestBuilder.placeholder(R.mipmap.img_default_room_bg)
                                requestBuilder.error(R.mipmap.img_default_room_bg)
                                imageLoader.enqueue(requestBuilder.build())
                                VoiceViewManager.refreshSeatList()
                            }
                            // The restart coroutine runs in both rooms of the pairing, not only
                            // the invited one.
                            lifecycle.activity.scopeNetLife { VoiceViewRestartCoroutine().invoke() }

                            // Users on the mic also send the positive charm-switch operation.
                            if (VoiceViewManager.isOnMic()) {
                                VoiceViewManager.changeCharmSwitchPost(OperateStatus.PositiveOperate)
                            }
                        }
                    }
                    "4" -> {
                        // "4" replaces the mate id and end time but keeps the current stage;
                        // roomPk is updated only when one already exists, while loadPkRoomInfo
                        // runs either way.
                        if (event.data.roomId == lifecycle.vm.roomId || event.data.toRoomId == lifecycle.vm.roomId) {
                            lifecycle.vm.roomModel.value?.roomPk?.let { currentPk ->
                                lifecycle.vm.roomModel.value = lifecycle.vm.roomModel.value?.copy(
                                    roomPk = RoomGetModel.RoomPk(
                                        activityMateId = event.data.activityMateId,
                                        roomId = lifecycle.vm.roomId,
                                        activityStage = currentPk.activityStage,
                                        activityEndTime = event.data.activityEndTime
                                    ),
                                    modeType = event.data.modeType,
                                )
                            }
                            lifecycle.vm.loadPkRoomInfo()
                        }
                    }
                    "5" -> {
                        // "5" applies only to the room whose id is roomId and sets stage 2 without
                        // a toRoomId, then resets the result, loads the schedule and shows
                        // StartPkShowPop with argument 1.
                        if (event.data.roomId == lifecycle.vm.roomId) {
                            lifecycle.vm.roomModel.value = lifecycle.vm.roomModel.value?.copy(
                                roomPk = RoomGetModel.RoomPk(
                                    roomId = lifecycle.vm.roomId,
                                    activityStage = 2,
                                    activityEndTime = event.data.activityEndTime
                                ),
                                modeType = event.data.modeType,
                            )
                            lifecycle.vm.pkResult.value = PkResultModel()
                            lifecycle.vm.loadGiftSchedule()
                            PopupBuilder.Builder(lifecycle.activity).hasShadowBg(false).dismissOnTouchOutside(true)
                                .asCustom(StartPkShowPop(lifecycle.activity, 1, lifecycle.vm)).show()
                        }
                    }
                    "6" -> {
                        // "6" only reloads gift progress, on either side of the pairing.
                        if (event.data.roomId == lifecycle.vm.roomId || event.data.toRoomId == lifecycle.vm.roomId) {
                            lifecycle.vm.loadGiftSchedule()
                        }
                    }
                    "0" -> {
                        // "0" shows the invitation popup only in the invited room and only to
                        // users on the mic, with a null room name shown as empty and the duration
                        // passed as text.
                        if (event.data.toRoomId == lifecycle.vm.roomId && VoiceViewManager.isOnMic()) {
                            PopupBuilder.Builder(lifecycle.activity).hasShadowBg(false).dismissOnTouchOutside(true)
                                .asCustom(
                                    GetPkRoomPop(
                                        lifecycle.activity,
                                        event.data.roomName ?: "",
                                        event.data.duration.toString(),
                                        lifecycle.vm
                                    )
                                ).show()
                        }
                    }
                    "2" -> {
                        // Only the inviting room (roomId) reacts, for users on mic and the managers
                        // (who invite and wait). The tag is the same one sent in "3", and it is sent
                        // before the dialog opens.
                        if (event.data.roomId == lifecycle.vm.roomId && (VoiceViewManager.isOnMic() || VoiceViewManager.isManager)) {
                            sendTag("TAG_WAIT_PK_ROOM_POP")
                            // Null room names and numbers are shown as empty strings.
                            PopupBuilder.Builder(lifecycle.activity).hasShadowBg(false).dismissOnTouchOutside(true)
                                .asCustom(
                                    NoPkRoomPop(
                                        lifecycle.activity,
                                        event.data.toRoomName ?: "",
                                        event.data.toRoomNo ?: ""
                                    )
                                ).show()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
