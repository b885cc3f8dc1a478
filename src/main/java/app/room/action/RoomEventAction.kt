/*
 * Defines the closed set of room event actions. Payload-free cases are data objects, and the rest
 * are data classes that wrap one event model or a few plain values. Because the hierarchy is
 * sealed, a `when` over RoomEventAction that covers every case needs no else branch. Adding a case
 * forces every such `when` to handle it.
 */
package app.room.action

import com.lanvetor.live.app.utils.room.event.ActivityRoomNoticeModel
import com.lanvetor.live.app.utils.room.event.BroadcastGiftModel
import com.lanvetor.live.app.utils.room.event.CharmLevelUpgradeModel
import com.lanvetor.live.app.utils.room.event.ClearScreenModel
import com.lanvetor.live.app.utils.room.event.EnterUserModel
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatModel
import com.lanvetor.live.app.utils.room.event.RoomModeSwitchModel
import com.lanvetor.live.app.utils.room.event.RoomPkInviteModel
import com.lanvetor.live.app.utils.room.event.SendFunGameModel
import com.lanvetor.live.app.utils.room.event.SendTarotModel
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusModel
import com.lanvetor.live.app.utils.room.event.UpdateHeartbeatStatusModel
import com.lanvetor.live.app.utils.room.event.UserOnlineNotifyModel
import com.lanvetor.live.app.utils.room.event.WealthLevelUpgradeModel
import com.lanvetor.live.models.SeatInfo

/**
 * Data class cases compare equal when their fields are equal, so two separate events with
 * identical payloads cannot be told apart by equality.
 */
sealed class RoomEventAction {
    /**
     * Being a data object, there is one shared instance, and it carries no target or payload.
     */
    data object SetPermission : RoomEventAction()

    // 设置倒计时
    data class SetCountDown(val targetUserId: String, val time: Int) : RoomEventAction()

    // 踢出房间
    data class KickFromRoom(val targetUserId: String?) : RoomEventAction()

    // 请求连麦
    data class RequestSeat(val requestUserId: String) : RoomEventAction()

    // 拒绝连麦
    data class RejectRequestSeat(val targetUserId: String) : RoomEventAction()

    // 取消请求连麦
    data object CancelRequestSeat : RoomEventAction()

    // 接受邀请
    data class AcceptRequestSeat(val invitationModel: InviteEnterSeatModel) : RoomEventAction()

    /**
     * Wraps SeatInfo itself rather than an event model, unlike its neighbours.
     */
    data class UpdateSeatInfo(val seatInfo: SeatInfo) : RoomEventAction()

    data class BroadcastGift(val giftModel: BroadcastGiftModel) : RoomEventAction()
    data class RoomVipUpgrade(val model: CharmLevelUpgradeModel) : RoomEventAction()

    data class RoomPkInvite(val data: RoomPkInviteModel) : RoomEventAction()

    data class SendFunGame(val model: SendFunGameModel) : RoomEventAction()

    data class UpdateHeartbeatStatus(val data: UpdateHeartbeatStatusModel) :
        RoomEventAction()

    data class UserOnlineNotify(val userOnline: UserOnlineNotifyModel) :
        RoomEventAction()

    /**
     * The star-projected list gives no element type, so readers must check or cast each element
     * before using it.
     */
    data class SendHeartbeatEffect(val data: List<*>) : RoomEventAction()

    data class UpdateHbPartyStatus(val data: UpdateHbPartyStatusModel) :
        RoomEventAction()

    data class Gift(val mobileEffectUrl: String) :
        RoomEventAction()

    /**
     * Like Gift it carries an effect URL, but it adds a star-projected userId list whose element
     * type readers must check.
     */
    data class SmallGift(
        val mobileEffectUrl: String,
        val userId: List<*>,
    ) : RoomEventAction()

    data class ClearMsg(val model: ClearScreenModel) : RoomEventAction()

    data class GameModeSwitch(val model: RoomModeSwitchModel) : RoomEventAction()

    // 刷新麦位上的麦位列表状态
    data object RefreshSeatList : RoomEventAction()

    // 魅力开关
    data class SwitchCharm(val isOpen: Boolean) : RoomEventAction()


    data class SendTarot(val model: SendTarotModel) : RoomEventAction()

    data class EnterRoom(val enterUser: EnterUserModel) : RoomEventAction()

    data class WealthLevelUpgrade(val model: WealthLevelUpgradeModel) :
        RoomEventAction()

    /**
     * The url is a plain string, and nothing here checks that it is non-empty.
     */
    data class ChangeBackgroundImg(val url: String) : RoomEventAction()


    data class RoomActivityRoomNotice(val model: ActivityRoomNoticeModel) :
        RoomEventAction()
}
