/*
 * Turns incoming room chat messages and room key-value updates into typed events that the rest of
 * the app collects from hot flows. Messages arrive through onMessage, which matches the content
 * type and builds either a RoomEventAction for state changes or a chat-list message. Gift and box
 * results also go to a gift stream, and world, interaction and magic-image payloads each get their
 * own stream. Seat updates arrive through onEvent as JSON keyed by seat number. Every emit uses
 * tryEmit and ignores the result, so nothing here suspends the caller.
 */
package com.lanvetor.live.app.utils.room

import app.chat.message.BaseMessage
import app.chat.message.InteractionBoxInfoMessageModel
import app.chat.message.InteractionBoxMessageModel
import app.chat.message.InteractionMessageModel
import app.chat.message.SystemMessage
import app.chat.message.WorldMessageModel
import app.room.action.RoomEventAction
import app.util2.logMessage
import app.util2.reportThrowable
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.event.BroadcastGiftEventMsg
import com.lanvetor.live.app.utils.room.event.CancelSeatRequestEventMsg
import com.lanvetor.live.app.utils.room.event.ClearScreenEventMsg
import com.lanvetor.live.app.utils.room.event.DispatchOperationEventMsg
import com.lanvetor.live.app.utils.room.event.DispatchOrderSuccessEventMsg
import com.lanvetor.live.app.utils.room.event.EnterRoomEventMsg
import com.lanvetor.live.app.utils.room.event.EnterUserModel
import com.lanvetor.live.app.utils.room.event.FollowEnterRoomEventMsg
import com.lanvetor.live.app.utils.room.event.HandleCardiacStatusEventMsg
import com.lanvetor.live.app.utils.room.event.HandleMuteEventMsg
import com.lanvetor.live.app.utils.room.event.InteractionMessage
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.KickOutRoomEventMsg
import com.lanvetor.live.app.utils.room.event.KickOutSeatEventMsg
import com.lanvetor.live.app.utils.room.event.MagicImageEvent
import com.lanvetor.live.app.utils.room.event.MagicImageEventMsg
import com.lanvetor.live.app.utils.room.event.RejectSeatRequestEventMsg
import com.lanvetor.live.app.utils.room.event.RequestRefreshMicEventMsg
import com.lanvetor.live.app.utils.room.event.ResetMicEventMsg
import com.lanvetor.live.app.utils.room.event.RoomActivityRoomNoticeEventMsg
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.event.RoomModeSwitchEventMsg
import com.lanvetor.live.app.utils.room.event.RoomPkInviteEventMsg
import com.lanvetor.live.app.utils.room.event.RoomTextEventMsg
import com.lanvetor.live.app.utils.room.event.RoomVipUpgradeEventMsg
import com.lanvetor.live.app.utils.room.event.SendFunGameEventMsg
import com.lanvetor.live.app.utils.room.event.SendGiftEventMsg
import com.lanvetor.live.app.utils.room.event.SendHeartbeatEffectEventMsg
import com.lanvetor.live.app.utils.room.event.SendImageEventMsg
import com.lanvetor.live.app.utils.room.event.SendTarotEventMsg
import com.lanvetor.live.app.utils.room.event.SetCountDownEventMsg
import com.lanvetor.live.app.utils.room.event.SetUserRoleEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateHeartbeatStatusEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateRoomBackgroundEventMsg
import com.lanvetor.live.app.utils.room.event.UserEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.UserOnlineNotifyEventMsg
import com.lanvetor.live.app.utils.room.event.VoiceOrderSuccessEventMsg
import com.lanvetor.live.app.utils.room.event.WealthLevelUpgradeEventMsg
import com.lanvetor.live.app.utils.room.event.WorldMessage
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.UserRole
import io.rong.imlib.model.Message
import json.JsonResponseConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A single shared instance, so every collector in the process sees the same streams whichever
 * listener registration feeds it.
 */
object RoomEventDispatcher : RoomMessageListener {

    /**
     * With replay 0, a collector only receives events emitted after it subscribes. The 100-slot
     * buffer lets tryEmit succeed without suspending. Once slow collectors fill it, tryEmit
     * returns false and the event is dropped, because no caller checks the result.
     */
    private val _stateEvents = MutableSharedFlow<RoomEventAction>(replay = 0, extraBufferCapacity = 100)
    val stateEvents: Flow<RoomEventAction> = _stateEvents

    private val _messages = MutableSharedFlow<BaseMessage>(replay = 0, extraBufferCapacity = 100)
    val messages: Flow<BaseMessage> = _messages

    private val _giftEvents = MutableSharedFlow<InteractionBoxMessageModel>(replay = 0, extraBufferCapacity = 100)
    val giftEvents: Flow<InteractionBoxMessageModel> = _giftEvents
    /**
     * Lets callers outside the message path push a box result into the same gift stream, wrapped
     * the way onMessage wraps split box gifts.
     */
    fun emitGiftEvent(data: InteractionBoxInfoMessageModel){
        _giftEvents.tryEmit(InteractionBoxMessageModel(boxData = data))
    }

    private val _interactionEvents = MutableSharedFlow<BaseMessage>(replay = 0, extraBufferCapacity = 100)
    val interactionEvents: Flow<BaseMessage> = _interactionEvents

    private val _worldMessages = MutableSharedFlow<WorldMessageModel>(replay = 0, extraBufferCapacity = 100)
    val worldMessages: Flow<WorldMessageModel> = _worldMessages

    private val _magicImages = MutableSharedFlow<MagicImageEvent>(replay = 0, extraBufferCapacity = 100)
    val magicImages: Flow<MagicImageEvent> = _magicImages

    override fun onMessage(message: Message?) {
        "onMessageReceived: 【${message?.objectName}】：【${message?.content}】".logMessage("VoiceRoomEventDispatcher")

        // A null message gives a null content, which matches no branch, so the call only logs.
        // Unknown content types are also ignored.
        when(val content = message?.content) {
            is UserEnterSeatEventMsg -> {
                content.model?.let {
                    // The host-seat check comes first, so a seat reporting both roles produces
                    // only the host announcement. A seat matching neither produces nothing.
                    when{
                        it.isHostSeat() -> _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "开播啦~"))
                        it.isOrderSeat() -> _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "上麦点单了~"))
                    }
                }
            }

            is EnterRoomEventMsg -> content.model?.let{
                // The state event goes out before the chat line, so state collectors learn of the
                // entry before the announcement is queued.
                _stateEvents.tryEmit(RoomEventAction.EnterRoom(it))
                _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "进入房间", isEnter = true))
            }

            is RoomModeSwitchEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.GameModeSwitch(it)) }

            is SendFunGameEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.SendFunGame(it)) }
            is SendTarotEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.SendTarot(it)) }

            is RoomTextEventMsg -> content.model?.let { _messages.tryEmit(SystemMessage(prefix = it.text)) }
            is UpdateHeartbeatStatusEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.UpdateHeartbeatStatus(it)) }
            is UpdateHbPartyStatusEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.UpdateHbPartyStatus(it)) }
            is RoomPkInviteEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.RoomPkInvite(it)) }

            is SendHeartbeatEffectEventMsg -> content.model?.let {
                // An empty selection list produces no effect event at all.
                if(it.chooseInfos.isNotEmpty())_stateEvents.tryEmit(RoomEventAction.SendHeartbeatEffect(it.chooseInfos))
            }

            is KickOutRoomEventMsg -> content.model?.let {
                // Only the target's user ID goes to the state stream, while the chat line names
                // both the kicker and the target.
                _stateEvents.tryEmit(RoomEventAction.KickFromRoom(it.targetUserInfo.userId))
                _messages.tryEmit(SystemMessage(
                    userInfo = it.userInfo,
                    prefix = "把",
                    targetUserInfo = it.targetUserInfo,
                    infix = "踢出了房间"
                ))
            }

            is RequestRefreshMicEventMsg -> _stateEvents.tryEmit(RoomEventAction.RequestSeat(content.targetUserId))
            is InviteEnterSeatEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.AcceptRequestSeat(it)) }
            is CancelSeatRequestEventMsg -> _stateEvents.tryEmit(RoomEventAction.CancelRequestSeat)

            is UpdateRoomBackgroundEventMsg -> _stateEvents.tryEmit(RoomEventAction.ChangeBackgroundImg(content.backImg))

            is RoomMessage -> content.model?.let { _messages.tryEmit(it) }
            is WorldMessage -> content.model?.let { _worldMessages.tryEmit(it) }

            is InteractionMessage -> content.model?.let{
                when(it){
                    is InteractionMessageModel -> {
                        _interactionEvents.tryEmit(it)
                        _giftEvents.tryEmit(InteractionBoxMessageModel(it))
                    }
                    is InteractionBoxInfoMessageModel -> {
                        // Only box messages with subType 2 are acted on. Other subtypes fall
                        // through with no event.
                        if(it.subType == 2) {
                            // The per-gift split runs only when the current user is one of the
                            // targets or the sender. Other viewers get only the full-screen
                            // effects.
                            if(it.targetUserIds.contains(UserConfig.userModel.id) || UserConfig.userModel.id == it.userInfo.userId) {
                                // Split the box result into one event per gift
                                it.content.userGifts.forEach {userGiftItem ->
                                    userGiftItem.gifts.forEach { giftItem ->
                                        _giftEvents.tryEmit(
                                            InteractionBoxMessageModel(
                                                boxData = it.copy(
                                                    content = it.content.copy(userGifts = listOf(userGiftItem.copy(gifts = listOf(giftItem))))
                                                )
                                            )
                                        )

                                        // Full-screen gifts also trigger the full-screen effect by
                                        // URL, once per gift, so duplicates play more than once.
                                        if(giftItem.isFullScreen.isTrue()) _stateEvents.tryEmit(RoomEventAction.Gift(giftItem.mobileEffectUrl))
                                    }
                                }
                            }else{
                                it.content.userGifts.forEach {userGiftItem ->
                                    userGiftItem.gifts.forEach { giftItem ->
                                        if(giftItem.isFullScreen.isTrue()){ _stateEvents.tryEmit(RoomEventAction.Gift(giftItem.mobileEffectUrl)) }
                                    }
                                }
                            }

                            // The seat list refresh is requested once per handled box message,
                            // after all gift events, whichever branch ran.
                            _stateEvents.tryEmit(RoomEventAction.RefreshSeatList)
                        }
                    }
                }
            }

            is BroadcastGiftEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.BroadcastGift(it)) }
            is UserOnlineNotifyEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.UserOnlineNotify(it)) }

            is ClearScreenEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.ClearMsg(it)) }

            is DispatchOperationEventMsg -> content.model?.let {
                // Type 1 selects the start announcement, and any other type, including unexpected
                // values, selects the end announcement.
                if(it.type == 1){
                    _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "派单开始啦~"))
                }else{
                    _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "派单结束啦~"))
                }
            }

            is DispatchOrderSuccessEventMsg -> message

            is FollowEnterRoomEventMsg -> content.model?.let{
                // The entry state event carries an EnterUserModel built from userInfo alone, so
                // any other fields keep their defaults. Type 1 picks the red-packet wording for
                // the chat line.
                _stateEvents.tryEmit(RoomEventAction.EnterRoom(EnterUserModel(userInfo = it.userInfo)))
                if(it.type == 1){
                    _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "跟随", targetUserInfo = it.targetUserInfo, infix = "的红包进入房间", isEnter = true))
                }else{
                    _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = "跟随", targetUserInfo = it.targetUserInfo, infix = "进入房间", isEnter = true))
                }
            }

            is HandleCardiacStatusEventMsg -> content.model?.let{ _stateEvents.tryEmit(RoomEventAction.SwitchCharm(it.type == 1)) }

            is HandleMuteEventMsg -> content.model?.let {
                // The infix is picked in three cases. An active mute with length "-1" gets the
                // permanent wording. An active mute with any other length puts that string into
                // the day-count wording, so "3" gives a three-day text. An inactive mute gets the
                // unmute wording.
                _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = " 把 ", targetUserInfo = it.targetUserInfo, infix =
                    if (it.muteStatus.isTrue()) if(it.length == "-1") " 永久禁言" else " 禁言${it.length}天" else " 取消禁言", isEnter = true))
            }

            is KickOutSeatEventMsg -> content.model?.let { _messages.tryEmit(SystemMessage(targetUserInfo = it.targetUserInfo, infix = "被抱下麦")) }

            is RejectSeatRequestEventMsg -> content.takeIf{ it.targetUserId.isNotBlank() }?.let { _stateEvents.tryEmit(RoomEventAction.RejectRequestSeat(it.targetUserId)) }
            is ResetMicEventMsg -> _stateEvents.tryEmit(RoomEventAction.RefreshSeatList)

            is VoiceOrderSuccessEventMsg -> {
                content.voiceUser?.let {
                    _messages.tryEmit(it)
                }
            }

            is SendImageEventMsg -> content.mModel?.let {
                _messages.tryEmit(it)
            }

            is MagicImageEventMsg -> content.model?.let {
                _magicImages.tryEmit(it)
            }

            is SendGiftEventMsg -> content.model?.let {
                // The gift always goes to the chat stream. The effect then depends on
                // isFullScreen: a full-screen gift plays its mobile effect URL, and any other gift
                // shows its image over the listed target users' IDs.
                _messages.tryEmit(it)

                if(it.isFullScreen.isTrue()) _stateEvents.tryEmit(RoomEventAction.Gift(it.mobileEffectUrl))
                else _stateEvents.tryEmit(RoomEventAction.SmallGift(it.giftImgUrl, it.targetUsers.map { it.userId }))
            }

            is SetCountDownEventMsg -> content.model?.let { _stateEvents.tryEmit(RoomEventAction.SetCountDown(it.targetUserId, it.time)) }

            is SetUserRoleEventMsg -> content.model?.let {
                // Setting a user to AUDIENCE is treated as removing a role, and any other target
                // role as granting one.
                val actionText = when(it.settingUserRole){
                    UserRole.AUDIENCE -> "取消"
                    else -> "设置"
                }

                // When the new role is neither SUPER_ADMIN nor ADMIN, the wording comes from the
                // target's current role. ADMIN gives the admin-identity text, and every other
                // current role gives the super-admin-identity text.
                val roleText = when (it.settingUserRole) {
                    UserRole.SUPER_ADMIN -> "为超管~"
                    UserRole.ADMIN -> "为管理员~"
                    else -> if(it.targetUserInfo.userRole == UserRole.ADMIN) "管理身份~" else "超管身份~"
                }

                _messages.tryEmit(SystemMessage(userInfo = it.userInfo, prefix = actionText, targetUserInfo = it.targetUserInfo, infix = roleText))

                // Only a change aimed at the current user asks the app to reload its permissions,
                // and it is emitted after the chat line.
                if(it.targetUserInfo.userId == UserConfig.userModel.id) _stateEvents.tryEmit(RoomEventAction.SetPermission)
            }

            is WealthLevelUpgradeEventMsg -> content.model?.let { model ->
                _stateEvents.tryEmit(RoomEventAction.WealthLevelUpgrade(model))
            }

            is RoomVipUpgradeEventMsg -> content.model?.let {
                _stateEvents.tryEmit(RoomEventAction.RoomVipUpgrade(it))
            }

            is RoomActivityRoomNoticeEventMsg -> content.model?.let {
                _stateEvents.tryEmit(RoomEventAction.RoomActivityRoomNotice(it))
            }
        }
    }

    /**
     * Each key is handled on its own inside its own try block, so one malformed seat entry is
     * reported and the remaining keys are still processed.
     */
    override fun onEvent(roomId: String, map: Map<String, String>?) {
        map?.keys?.let {
            it.forEach { key ->
                if (key.startsWith("microphone_seat_info_")) {
                    try {
                        // Seat number is the trailing one or two digits of the key
                        val seatNum = key.takeLast(2).toIntOrNull() ?: key.takeLast(1).toInt()
                        val infoJson = map[key]
                        // A missing or blank value produces no update, so a cleared seat key emits
                        // nothing.
                        if (!infoJson.isNullOrBlank()) {
                            val json = JsonResponseConverter.json
                            // The seat number parsed from the key replaces any order decoded
                            // from the JSON.
                            val seatInfo = json.decodeFromString<SeatInfo>(SeatInfo.serializer(), infoJson).copy(order = seatNum)
                            // One UpdateSeatInfo is emitted per valid key, in the map's key
                            // iteration order.
                            _stateEvents.tryEmit(RoomEventAction.UpdateSeatInfo(seatInfo))
                        }
                    } catch (e: Exception) {
                        // Parse and decode failures are reported under the dispatcher's tag rather
                        // than rethrown, so the caller never sees them.
                        e.reportThrowable(tag = "VoiceRoomEventDispatcher")
                    }
                }
            }
        }
    }
}
