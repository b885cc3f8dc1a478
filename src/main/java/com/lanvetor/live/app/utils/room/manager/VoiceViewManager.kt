/*
 * Holds the live state of one voice room for the whole process: room id, type and role, room and
 * user info, the seat list, the seat-request queue and this user's own seat state, exposed to the
 * UI as StateFlows and LiveData. Public actions such as applying for a seat, leaving, kicking,
 * locking, switching a mic or answering an invitation each start their server task on one shared
 * IO scope. That scope uses a SupervisorJob, so one failed request does not cancel the others.
 * openRoom must run first: on a fresh join it resets state, rebuilds the scope if it was
 * cancelled, joins the room and starts event collection. releaseRoom cancels everything and clears
 * the ids, and seat callbacks keep the user's own seat state in step with server seat info.
 */
package com.lanvetor.live.app.utils.room.manager

import androidx.lifecycle.MutableLiveData
import app.net.media.RequestBuilder2
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.lanvetor.live.models.RoomListPositionModel
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.UserListType
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.models.event.RoomTabMsgEvent
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.requestScope
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.models.HeartGuestsCollectModel
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.PositionType
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomType
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.ui.room.VoiceRoomActivity
import me.ktx.helper.widget.LoadingDialogHelper
import net.gardanex.toErrorInfo
import seat.SeatState
import seatmanager.SeatCountdownManager
import app.rtc.RtcManager
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.reportThrowable
import app.permission.PermissionRequester
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object VoiceViewManager {

    /**
     * Passes every uncaught throwable from coroutines on the shared scope to reportThrowable, so a
     * failed launch is logged instead of crashing the process.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.reportThrowable(throwable, tag = "requestScope")
    }

    /**
     * Declared var because releaseRoom cancels this scope and openRoom builds a new one; a
     * cancelled scope silently starts nothing.
     */
    private var scope = CoroutineScope(SupervisorJob() + exceptionHandler + Dispatchers.IO)

    /**
     * Handles of the latest seat-list and heart-room loads, kept so each new load can cancel the
     * one still running.
     */
    private var seatListScope: AndroidScope? = null
    private var heartRoomScope: AndroidScope? = null

    /**
     * Set by openRoom and cleared to "" by releaseRoom; every request below sends this value as
     * roomId.
     */
    var roomId = ""
    var targetUserId = ""
    var roomType: RoomType = RoomType.PLAY_GAMES
    var userRole: UserRole = UserRole.AUDIENCE
    val groupConfigLive = MutableLiveData<ConfigGroupModel>()
    val micConfigLive = MutableLiveData<ConfigGroupModel>()
    /**
     * Set back to true both by openRoom on a fresh join and by releaseRoom.
     */
    var firstEnter = true
    val requestMap = mutableMapOf<String,Any>()

    /**
     * The mutable flows are public so tasks can write them directly, while observers are meant to
     * read the StateFlow views.
     */
    val roomInfoFlow = MutableStateFlow<RoomGetModel>(RoomGetModel())
    val roomInfoState: StateFlow<RoomGetModel> = roomInfoFlow
    val roomInfo: RoomGetModel
        get() = roomInfoState.value
    var userInfo = RoomUserInfoModel()
    val requestSeatFlow = MutableStateFlow<List<RoomListUserModel>>(emptyList())
    val requestSeatState: StateFlow<List<RoomListUserModel>> = requestSeatFlow
    val seatStateFlow = MutableStateFlow<SeatState>(SeatState.NoSeat)
    val seatState: StateFlow<SeatState> = seatStateFlow
    val seatListFlow = MutableStateFlow<List<SeatInfo>>(emptyList())
    val seatListState: StateFlow<List<SeatInfo>> = seatListFlow
    val countdownManager = SeatCountdownManager()
    private val inviteFlow = MutableStateFlow<List<SeatInfo>>(emptyList())
    val inviteState: StateFlow<List<SeatInfo>> = inviteFlow
    /**
     * Reset to 100 by both resetRoomState and releaseRoom.
     */
    var seatCapacity = 100
    val heartRoomFlow = MutableStateFlow<List<HeartGuestsCollectModel>>(emptyList())
    /** Seat positions on screen by seat order, for gift flights. */
    val seatOffsets = mutableMapOf<Int, SeatOffsetModel>()
    /** Whether the host seat is showing the PC share; nothing sets it yet. */
    var isSharing = false
    /** Whether seat swapping is switched off; nothing sets it yet. */
    var isSwapDisabled = false
    /** How this user followed someone in: "userId@roomId" ("@type1" for a red packet), blank for a plain entry; nothing sets it yet. */
    var followEnterInfo = ""
    /** Room owner, super admin, admin (or platform manager). */
    val isManager: Boolean
        get() = userInfo.userRole.value <= UserRole.ADMIN.value

    /**
     * 进入座位
     * @param seatIndex 麦位索引
     * @param type 位置类型
     * @param operateType [OperateRole.SELF] 自己
     * @param targetUserId 目标用户id
     */
    fun applyEnterSeat(
        seatIndex: Int = -1,
        type: PositionType = PositionType.NORMAL,
        operateType: OperateRole = OperateRole.SELF,
        targetUserId: String = ""
    ) {
        // Read before the permission prompt, so the task uses the user who was logged in when the
        // call was made.
        val currentUserId = UserConfig.userModel.id
        // Only an application for oneself is blocked while seated or applying; acting on another
        // user ignores this user's own seat state.
        if (operateType == OperateRole.SELF && seatState.value !is SeatState.NoSeat) {
            ToastUtils.showToast("您已经在麦上或者在申请中")
            return
        }
        (ActivityStack.topActivity)?.let { activity ->
            PermissionRequester.ensureRecordAudioPermission(activity, {
                // Runs only inside the callback given to ensureRecordAudioPermission; with no top
                // activity nothing happens at all.
                scope.requestScope {
                    applyEnterSeatTask(operateType, seatIndex, currentUserId, targetUserId, type)
                }.catch { err ->
                    val errorInfo = err.toErrorInfo()
                    // 错误码 10007 且当前不在麦下时刷新麦位列表
                    if (errorInfo.code == "10007" && seatState.value !is SeatState.NoSeat) {
                        refreshSeatList()
                    }
                    // The server message is shown on every failure, after the optional seat-list
                    // refresh.
                    ToastUtils.showError(errorInfo.msg)
                }
            })
        }
    }

    fun openRoom(
        activity: VoiceRoomActivity,
        roomId: String,
        targetUserId: String,
        roomType: RoomType,
        userRole: UserRole
    ) {
        // All four values are stored before the branch, so both the fresh-join path and the
        // re-entry path see the new room.
        this.roomId = roomId
        this.targetUserId = targetUserId
        this.roomType = roomType
        this.userRole = userRole

        // A blank roomId2 means no room is joined yet, so the full join path runs. Otherwise the
        // user is returning to a joined room, and only the seat list and RoomSetupTask run again
        // while the flows and event collection are kept.
        if (VoiceRoomManager.roomId2.isBlank()) {
            resetRoomState()
            // Needed after releaseRoom has cancelled the scope; otherwise startRoomEvents and
            // every later request would never start.
            if (!scope.isActive) scope =
                CoroutineScope(SupervisorJob() + exceptionHandler + Dispatchers.IO)
            //加入房间设置数值
            firstEnter = true
            // Tied to the activity's lifecycle; the finally block hides the loading dialog whether
            // the join succeeds or fails.
            activity.scopeLife {
                JoinRoomTask.execute(activity, roomId)
            }.finally {
                LoadingDialogHelper.dismissLoadingDialog()
            }
            // Runs on the manager's own scope, not the activity's, so collection outlives the
            // activity and stops only when releaseRoom cancels the scope.
            startRoomEvents()
        } else {
            refreshSeatList()
            activity.scopeLife {
                RoomSetupTask.execute()
            }
        }
    }

    /**
     * Only clears the flows and user info to empty defaults; it does not cancel jobs or clear
     * roomId, which is releaseRoom's work.
     */
    fun resetRoomState() {
        seatStateFlow.value = SeatState.NoSeat
        requestSeatFlow.value = emptyList()
        seatListFlow.value = emptyList()
        roomInfoFlow.value = RoomGetModel()
        userInfo = RoomUserInfoModel()
        seatCapacity = 100
    }

    /**
     * 重置房间管理状态并取消所有任务
     */
    fun releaseRoom() {
        // After this, requests launched on scope do nothing until openRoom replaces it.
        scope.cancel()
        seatListScope?.cancel()
        heartRoomScope?.cancel()
        heartRoomScope = null
        seatListScope = null
        roomId = ""
        countdownManager.cancelAll()
        firstEnter = true
        seatCapacity = 100
        // Setting MutableLiveData.value must happen on the main thread, so releaseRoom has to be
        // called from there.
        micConfigLive.value = ConfigGroupModel()
        groupConfigLive.value = ConfigGroupModel()
        userInfo = RoomUserInfoModel()
        requestMap.clear()
    }

    fun leaveSeat() {
        // Only an occupied seat can be left; the state is handed to leaveSeatTask because it
        // carries the seat index.
        when (val currentState = seatState.value) {
            SeatState.NoSeat,
            is SeatState.SeatApplying -> {
                ToastUtils.showToast("您已经在麦下或者在申请中")
                return
            }

            is SeatState.SeatOccupied -> scope.requestScope {
                leaveSeatTask(currentState)
            }
        }
    }


    fun startRoomEvents() {
        // The collector lives until the shared scope is cancelled.
        scope.launch {
            RoomEventCollector.execute()
        }
    }

    /**
     * 刷新麦位列表，取消上一次未完成的刷新
     */
    fun refreshSeatList() {
        // Cancelling first means only the newest request writes the seat list, so a slow older
        // response cannot overwrite a newer one.
        seatListScope?.cancel()
        // Because the result is assigned to an AndroidScope, this is Net's scope builder, not the
        // CoroutineScope field; it is not a child of scope, which is why releaseRoom cancels it
        // separately.
        seatListScope = scope {
            refreshSeatListTask()
        }
    }

    fun getHeartRoomList() {
        heartRoomScope?.cancel()
        // Same cancel-then-replace pattern as refreshSeatList, for the heart-room guest list.
        heartRoomScope = scope {
            heartRoomListTask()
        }
    }

    fun refreshRequestSeatList() {
        scope.requestScope {
            refreshRequestSeatListTask()
        }
    }

    /**
     * 踢出麦位
     * @param seatIndex 麦位索引
     */
    fun kickOutSeat(
        seatIndex: Int
    ) {
        // Fire and forget: the caller gets no result, and any later change arrives through seat
        // events.
        scope.requestScope {
            kickOutSeatTask(seatIndex)
        }
    }

    /**
     * 锁住或者解锁麦位
     * @param lock 是否锁住座位
     * @param seatIndex 麦位索引
     */
    fun lockSeat(lock: Boolean, seatIndex: Int) {
        scope.requestScope {
            lockSeatTask(seatIndex, lock)
        }
    }

    /**
     * 切换麦位麦克风状态
     * @param seatIndex 麦位索引
     * @param mic 麦位麦克风
     */
    fun switchSeatMicState(mic: Boolean, seatIndex: Int) {
        scope.requestScope {
            switchSeatMicStateTask(seatIndex, mic)
        }
    }

    /**
     * 处理上麦申请
     * @param isAdd 是否同意
     * @param userId 申请用户id
     * @param order 麦位索引
     */
    fun handleSeatRequest(isAdd: Boolean, userId: String, order: Int) {
        scope.requestScope {
            handleRequestSeatTask(userId, isAdd, order)
        }
    }

    /**
     * 处理上麦邀请
     * @param accept 是否接受
     */
    fun handleSeatInvitation(accept: Boolean) {
        (ActivityStack.topActivity)?.let { activity ->
            PermissionRequester.ensureRecordAudioPermission(activity, {
                // The finally block sets NoSeat if the task failed or the invitation was declined;
                // on an accepted success the state is left for the seat callbacks to set.
                scope.requestScope {
                    handleSeatInvitationTask(accept)
                }.finally { e ->
                    if (e != null) {
                        seatStateFlow.value = SeatState.NoSeat
                    } else if (!accept) {
                        seatStateFlow.value = SeatState.NoSeat
                    }
                }
            })
        }
    }

    /**
     * 改变关注房间
     */
    fun collectRoom() {
        // Read when the call is made, so the task receives the follow state as it was at tap time.
        val isCollect = roomInfo.isCollect
        scope.requestScope {
            collectRoomTask(isCollect)
        }
    }

    /**
     * 获取房间内用户信息
     * @param userId 目标用户id，可传入自己id
     */
    suspend fun getRoomUserInfo(userId: String?, type: Int = 0) = coroutineScope {
        // Runs in the caller's coroutine, so failures go back to the caller instead of to the
        // shared exception handler.
        roomUserInfoTask(userId, type)
    }

    /**
     * 改变魅力值可见状态
     * @param operateStatus 改变状态
     */
    suspend fun changeCharmSwitchPost(operateStatus: OperateStatus = OperateStatus.PositiveOperate) =
        coroutineScope {
            changeCharmSwitchTask(operateStatus)
        }

    /**
     * 获取当前用户信息
     */
    suspend fun getCurrentUserInfo() = coroutineScope {
        getCurrentUserInfoTask()
    }

    /**
     * 获取当前房间信息
     */
    suspend fun fetchRoomInfo() = coroutineScope {
        fetchRoomInfoTask()
    }

    /**
     * Sets the user's role on the server (which tells the room), then on the model passed in. It
     * does not change the manager's own userRole.
     */
    suspend fun setUserRole(userInfo: RoomUserInfoModel, userRole: UserRole) = coroutineScope {
        // The model's role changes only after the server call returns; if the call throws, the
        // model keeps its old role.
        setUserRoleTask(userInfo, userRole)
        userInfo.userRole = userRole
    }

    /**
     * 通知进入房间
     */
    fun notifyEnterRoom() {
        scope.launch {
            enterRoomNotifier()
        }
    }

    /**
     * 取消申请上麦
     */
    fun cancelRequest() {
        scope.requestScope {
            cancelRequestTask()
        }
    }

    /**
     * 麦位改变时判断处理
     */
    fun onSeatChanged(seatIndex: Int) {
        // The host seat (0), and seat 1 in order rooms, also run SeatEnterTask; every seat reports
        // the join and marks the user as seated.
        if (seatIndex == 0 || (isOrderRoom() && seatIndex == 1)) {
            scope.launch { SeatEnterTask.execute(seatIndex) }
        }
        VoiceRoomManager.reportRoomJoin()
        // A newly taken seat starts with its mic flag false, meaning not closed.
        seatStateFlow.value = SeatState.SeatOccupied(seatIndex, false)
    }

    /**
     * 根据麦位信息同步自己的麦位状态，并刷新麦位列表
     */
    fun onSeatInfoChanged(seatInfo: SeatInfo) {
        val currentState = seatState.value
        val isOnSeat = currentState is SeatState.SeatOccupied
        // Example: the user is applying and the info shows their id seated at order 3, so the
        // state becomes SeatOccupied(3, false).
        if (!isOnSeat && isCurrentUser(seatInfo.userId) && seatInfo.isOnSeat()) {
            onSeatChanged(seatInfo.order)
        }
        if (isCurrentUser(seatInfo.userId)) {
            // The local mic is muted whenever the user's own seat is CLOSE and unmuted otherwise.
            RtcManager.muteLocalAudioStream(seatInfo.status == MicSeatState.CLOSE)
        }
        // currentState is the value read before onSeatChanged, so this block is skipped on the
        // entry just handled. Example: holding seat 3 while the info for 3 says FREE and empty
        // calls leaveMic, and the state becomes NoSeat.
        if (currentState is SeatState.SeatOccupied && currentState.seatIndex == seatInfo.order) {
            if (!seatInfo.isOnSeat() && (seatInfo.status == MicSeatState.FREE || seatInfo.status == MicSeatState.LEAVE)) {
                VoiceRoomManager.leaveMic()
            }
            seatStateFlow.value = if (!seatInfo.isOnSeat()) {
                SeatState.NoSeat
            } else {
                SeatState.SeatOccupied(seatInfo.order, seatInfo.status == MicSeatState.CLOSE)
            }
        }
        // Runs after every seat change, whether or not it involved this user.
        refreshSeatList()
    }


    fun isRoomOwner() = userInfo.userRole == UserRole.ROOM_OWNER

    fun isOnMic() = seatState.value is SeatState.SeatOccupied

    /** A room PK runs: the room is in room-PK mode and its PK [pk] is at activityStage 2 (not waiting, not over). */
    fun isInRoomPk(pk: RoomGetModel.RoomPk? = roomInfo.roomPk) = roomInfo.modeType == RoomModeType.ROOM_PK && pk?.activityStage == 2

    /**
     * Same test as isInRoomPk, but for cross-room PK mode.
     */
    fun isInCrossRoomPk(pk: RoomGetModel.RoomPk? = roomInfo.roomPk) = roomInfo.modeType == RoomModeType.CROSS_ROOM_PK && pk?.activityStage == 2

    /** The user on the host seat (0), null while it is empty. */
    fun loadHost(): RoomUserInfoModel? =
        seatListState.value.firstOrNull { it.order == 0 && it.userInfo.userId.isNotBlank() }?.userInfo

    fun isInnerGroup(): Boolean = roomType == RoomType.INNER_GROUP

    /**
     * True only when this user holds seat 0, the host seat.
     */
    fun isOnFirstSeat(): Boolean =
        seatStateFlow.value is SeatState.SeatOccupied && (seatStateFlow.value as SeatState.SeatOccupied).seatIndex == 0

    fun isCurrentUser(userId: String?) = UserConfig.userModel.id == userId

    /**
     * 是否是开黑包房间
     */
    fun isOrderRoom() = roomType == RoomType.GAME_ORDERS || roomType == RoomType.VOICE_ACTOR_ORDERS


    /**
     * 是否是扩列约会房间
     */
    fun isExpandDating(): Boolean = roomType == RoomType.EXPAND_DATING

    /**
     * 是否是当前麦位
     * @param index Int
     * @return Boolean
     */
    fun isSeatOccupied(index: Int): Boolean =
        seatStateFlow.value is SeatState.SeatOccupied && (seatStateFlow.value as SeatState.SeatOccupied).seatIndex == index


    //排麦列表
    suspend fun refreshRequestSeatListTask(){
        coroutineScope<Unit> {
            val result = Post<BaseList<RoomListUserModel>>("api/v2/room/listUser") {
                json(
                    Pair("roomId", VoiceViewManager.roomId),
                    Pair("type",UserListType.LINE_UP.type),//列表类型
                    Pair("pageNum",1),
                )
            }.await()
            // Only page 1 is requested, so the badge counts that page: 120 rows show "99+", 5 show
            // "5", and an empty page sends null to clear the badge.
            if (result.rows.isNotEmpty()) sendEvent(RoomTabMsgEvent("排麦","${if (result.rows.size > 99) "99+" else result.rows.size}"))
            else sendEvent(RoomTabMsgEvent("排麦",null))
            // tryEmit on a MutableStateFlow always succeeds and acts like setting value.
            VoiceViewManager.requestSeatFlow.tryEmit(result.rows)
        }
    }


    //锁麦
    suspend fun lockSeatTask(order: Int,isLock: Boolean){
        coroutineScope<Unit> {
            // Locking sends the positive status and unlocking sends the negative one.
            Post<String>("api/v2/room/lockMicrophone"){
                json(
                    Pair("roomId", VoiceViewManager.roomId),
                    Pair("order", order),
                    Pair(
                        "status", if (isLock) OperateStatus.PositiveOperate.type else {
                            OperateStatus.NegativeOperate.type
                        }
                    )
                )
            }.await()
        }
    }

    //麦位列表
    suspend fun refreshSeatList(block: RequestBuilder2.() -> Unit): RoomListPositionModel {
       // The caller's block fills the request body. The parsed positions are only returned, not
       // stored in seatListFlow.
       return coroutineScope {
            Post<RoomListPositionModel>("api/v2/room/listPosition") {
                block.invoke(this)
            }.await()
        }
    }
}
