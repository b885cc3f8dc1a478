package com.lanvetor.live.ui.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.time.Interval
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.addAll
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.models.GetPkRoomInfoModel
import com.lanvetor.live.models.GiftScheduleModel
import com.lanvetor.live.models.PkResultModel
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomGetPriceModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomType
import com.lanvetor.live.models.RoomUserSetModel
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.ui.room.dialog.pk.RoomPKResultPop
import com.lanvetor.live.ui.room.dialog.pk.StartPkShowPop
import com.lanvetor.live.ui.room.dialog.pk.StraddleRoomResultPop
import com.lanvetor.live.ui.room.lifecycle.GameState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState
import popup.PopupBuilder
import queue.TaskQueue
import seatmanager.SeatImageManager
import seat.SeatState
import app.util2.ActivityStack
import app.util2.reportThrowable

class VoiceRoomVm(
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<UiState, IUiEffect>() {
    // 房间号
    val roomId = savedStateHandle?.get<String>("roomId") ?: ""

    val targetUserId = savedStateHandle?.get<String>("targetUserId") ?: ""

    // 房间类型
    val roomType = savedStateHandle?.get<RoomType>("roomType") ?: RoomType.PLAY_GAMES

    // 用户类型
    val userRole = savedStateHandle?.get<UserRole>("userRole") ?: UserRole.AUDIENCE

    // 房间信息
    var roomModel = MutableLiveData<RoomGetModel?>(RoomGetModel(modeType = RoomModeType.VOICE_CHAT))

    // 游戏状态
    var lifecycleObserver: GameState = GameState.NotGame

    // pk 状态
    val pkState = MutableLiveData(0)

    val allInSwitch = TaskQueue()

    val allGiftSwitch = TaskQueue()

    val seatLockSwitch = TaskQueue()

    val muteSwitch = TaskQueue()

    val barrageSwitch = TaskQueue()

    val enterSwitch = TaskQueue()

    val seatSyncTimer = SeatImageManager()

    init {
        // 拉弹幕图片
        loadBarrageImg()
        // 同步房间设置
        syncRoomSetting()
        // 加载房间数据
        loadRoomData()
        // 获取盲盒配置
        getBindSetting()
    }

    // 弹幕图标
    var barrageImg = ""

    // 礼物进度
    val giftSchedule = MutableLiveData<GiftScheduleModel>()

    // pk 结果信息
    val pkResult = MutableLiveData<PkResultModel>()

    private val pkFlow = MutableStateFlow(false)

    /**
     * Read-only view. Writes go through updatePkFlow.
     */
    val pkFlowState: StateFlow<Boolean> = pkFlow

    var syncInterval: Interval? = null

    var timerInterval: Interval? = null

    var pkStartTime = 0L

    /**
     * 加载弹幕图片
     */
    private fun loadBarrageImg() {
        scopeNetLife {
            val data = Post<RoomGetPriceModel>("api/v2/hornMessage/getPrice").await()
            barrageImg = data.barrageImg
        }.catch {
            it.reportThrowable()
        }
    }

    private fun loadRoomData() {
        scopeNetLife {

            val data = Post<RoomGetPriceModel>("api/v2/hornMessage/getPrice").await()

            barrageImg = data.barrageImg
        }
    }

    /**
     * 获取盲盒配置
     */
    private fun getBindSetting() {

        scopeNetLife {

            val bindSettingData = Post<ConfigGroupModel>("api/v2/blindBox/config") {
                json("roomId" to roomId)
            }.await()

            VoiceViewManager.blindBoxConfig.value = bindSettingData

        }.catch {
            it.reportThrowable()
        }


        scopeNetLife {
            Post<Any>("api/v2/blindBox/config") {
                json("roomId" to roomId)
            }.await()
        }.catch {
            it.reportThrowable()
        }
    }

    // 加载 pk 结果信息
    fun loadPkResult(flag: Int = 0) {
        scopeNetLife {
            // roomModel is read once, before both requests. The copy written below is built from
            // this snapshot, so a roomModel change made while the requests run is replaced.
            val model = roomModel.value
            // 获取 pk 结果数据
            val pkResultModel = Post<PkResultModel>("api/v2/roomMode/pkResult") {
                json(
                    "activityMateId" to (model?.roomPk?.activityMateId ?: ""),
                    "roomId" to roomId,
                )
            }.await()
            // 进度条数据
            val data = Post<GiftScheduleModel>("api/v2/roomMode/giftSchedule") {
                json("roomId" to roomId)
            }.await()
            // Progress is set before publishing so observers never see the model without it.
            data.progress = calcProgress(data.totalCostLeft, data.totalCostRight)
            giftSchedule.value = data
            pkResult.value = pkResultModel
            // Only flag 0 rewrites roomPk and shows a popup. The new roomPk carries activityStage
            // alone, so its other fields, activityMateId among them, drop back to their defaults.
            if (flag == 0) {
                roomModel.value = model?.copy(
                    roomPk = RoomGetModel.RoomPk(activityStage = pkResultModel.activityStage),
                )

                // A room PK result shows only once pkState is non-zero. A cross-room result shows
                // whatever its pkState.
                if (model?.modeType == RoomModeType.ROOM_PK && pkResultModel.pkState != 0) {
                    PopupBuilder.Builder(ActivityStack.topActivity)
                        .asCustom(RoomPKResultPop(ActivityStack.topActivity!!, this@VoiceRoomVm))
                        .show()
                } else if (model?.modeType == RoomModeType.CROSS_ROOM_PK) {
                    PopupBuilder.Builder(ActivityStack.topActivity)
                        .asCustom(StraddleRoomResultPop(ActivityStack.topActivity!!, this@VoiceRoomVm))
                        .show()
                }
            }
        }
    }


    /**
     * 获取 pk 房间信息并弹出开始 pk 弹窗
     */
    fun loadPkRoomInfo() {
        scopeNetLife {
            val data = Post<GetPkRoomInfoModel>("api/v2/roomMode/getPkRoomInfo") {
                json("roomId" to roomId)
            }.await()
            PopupBuilder.Builder(ActivityStack.topActivity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(StartPkShowPop(ActivityStack.topActivity!!, 2, this@VoiceRoomVm, data))
                .show()
        }
    }

    fun loadGiftSchedule() {
        scopeNetLife {
            val data = Post<GiftScheduleModel>("api/v2/roomMode/giftSchedule") {
                json("roomId" to this@VoiceRoomVm.roomId)
            }.await()
            data.progress = calcProgress(data.totalCostLeft, data.totalCostRight)
            giftSchedule.value = data
        }
    }

    /**
     * Gives the left side's share of the PK bar. Both totals zero gives 0.5, an even split.
     * Otherwise left 30 and right 10 give 30 / 40 = 0.75, left 0 gives 0 and right 0 gives 1.
     */
    private fun calcProgress(left: Float, right: Float) =
        if (left + right == 0f) {
            0.5f
        } else if (left == 0f) {
            0f
        } else if (right == 0f) {
            1f
        } else {
            left / (left + right)
        }

    suspend fun getOrderInfo() = coroutineScope {
        Post<Any>("api/v2/dispatch/getDispatch") {
            json("roomId" to roomId)
        }.await()
    }


    private fun syncRoomSetting() {
        // Visitors never fetch room settings, so their switch queues stay as they are.
        if (UserConfig.userModel.isVisitor != 1) {
            scopeLife {
                // This replaces the shared UserConfig copy, so every reader sees the server's
                // current settings.
                UserConfig.userRoomSetting = Get<RoomUserSetModel>("api/v1/room/getRoomUserSet").await()
                // When the server reports a setting off, pending tasks of that switch are dropped.
                if (!UserConfig.userRoomSetting.getIsAllIn()) {
                    allInSwitch.cancelAll()
                }
                if (!UserConfig.userRoomSetting.getIsAllGift()) {
                    allGiftSwitch.cancelAll()
                }
            }
        }
    }

    fun setRoomUserSet(map: Map<String, Any?>) {
        scopeLife {
            Post<Any>("api/v1/room/setRoomUserSet") {
                addAll(map)
            }.await()
            // Settings are read back after the write, so UserConfig and the switch queues follow
            // what the server stored.
            syncRoomSetting()
        }
    }

    fun updatePkFlow(data: Boolean) {
        pkFlow.value = data
    }

    val isGameRoom: Boolean
        get() = VoiceViewManager.roomType == RoomType.GAME_ORDERS ||
                VoiceViewManager.roomType == RoomType.VOICE_ACTOR_ORDERS

    val isDatingRoom: Boolean
        get() = VoiceViewManager.roomType == RoomType.EXPAND_DATING

    /**
     * Returns true only when the local user holds a seat, swapping is not disabled, that seat's
     * user has isChoose == 0, and the two seats lie in opposite groups. Any exception is turned
     * into false.
     */
    fun canSwapSeat(order: Int) = try {
        val man1 = VoiceViewManager
        if (man1.seatStatus.value is SeatState.SeatOccupied &&
            !man1.isSwapDisabled
        ) {
            val manSeatState = man1.seatStatus.value as SeatState.SeatOccupied
            val manIndex = manSeatState.seatIndex
            val seatList = man1.seatList.value
            seatList.firstOrNull { it.order == manIndex }
                ?.let {
                    val isMan = it.userInfo.isChoose == 0
                    if (!isMan) return@let false
                    // Orders 1..4 are area 1, 5..8 are area 2, anything else is area 3. Seat 3
                    // with order 6 may swap. Seat 3 with order 2, or any order of 9 or more, may
                    // not.
                    val man1Area = if (manIndex in 1..4) 1 else if (manIndex in 5..8) 2 else 3
                    val user2Area = if (order in 1..4) 1 else if (order in 5..8) 2 else 3
                    // 同一区域内不能交换，只有 1-4 与 5-8 区域之间可以交换
                    if (man1Area == 1 && user2Area == 1 || man1Area == 2 && user2Area == 2) {
                        false
                    } else man1Area == 1 && user2Area == 2 || man1Area == 2 && user2Area == 1
                } ?: false
        } else {
            // 不是麦上用户无法交换
            false
        }
    } catch (e: Throwable) {
        false
    }


    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * Every queue and timer this model owns is stopped here, so none keeps running after the
     * screen is gone. Intervals are also nulled, so later null-checks treat them as absent.
     */
    override fun onCleared() {
        super.onCleared()
        allInSwitch.cancelAll()
        allGiftSwitch.cancelAll()
        seatLockSwitch.cancelAll()
        muteSwitch.cancelAll()
        barrageSwitch.cancelAll()
        enterSwitch.cancelAll()
        seatSyncTimer.cancel()
        timerInterval?.cancel()
        timerInterval = null
        syncInterval?.cancel()
        syncInterval = null
    }
}
