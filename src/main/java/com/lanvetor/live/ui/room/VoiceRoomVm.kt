/*
 * Holds the state of one voice room and loads it from the server. Room id, type and user role come
 * from the saved state, and the init block starts background loads: the barrage icon, the user's
 * room settings, the blind-box config, the room-mode config and the emojis. Results go into this
 * model's LiveData and StateFlow, and some go into the shared VoiceViewManager. The PK path has
 * two steps: loadPkResult fetches the result and the gift schedule, then may rewrite roomModel and
 * open a result popup. The switches, the seat timer and both intervals are released in onCleared,
 * and the private helpers build raw typed requests step by step.
 */
package com.lanvetor.live.ui.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.ext.addAll
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.utils.emoji.EmojiManager
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.time.Interval
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.DispatchInfoModel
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
import app.gift.base.TaskManager2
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

    /**
     * All six switches are shut down in onCleared, and syncRoomSetting also shuts down allInSwitch
     * and allGiftSwitch as soon as the matching user setting is off.
     */
    val allInSwitch = TaskManager2()

    val allGiftSwitch = TaskManager2()

    val seatLockSwitch = TaskManager2()

    val muteSwitch = TaskManager2()

    val barrageSwitch = TaskManager2()

    val enterSwitch = TaskManager2()

    /**
     * Its pending work is cancelled with cancelAll in onCleared.
     */
    val seatSyncTimer = SeatImageManager()

    /**
     * Kotlin runs initializers in declaration order, so barrageImg, giftSchedule, pkResult and
     * pkFlow below are set only after this block has started its loads.
     */
    init {
        // 拉弹幕图片
        loadBarrageImg()
        // 同步房间设置
        syncRoomSetting()
        // 加载房间数据
        loadRoomData()
        // 获取盲盒配置
        getBindSetting()
        // 获取房间模式配置
        scopeNetLife { getRoomModeSetting() }
        // 加载表情数据
        scopeNetLife { loadEmojis() }
    }

    // 弹幕图标
    var barrageImg = ""

    // 礼物进度
    val giftSchedule = MutableLiveData<GiftScheduleModel>()

    // pk 结果信息
    val pkResult = MutableLiveData<PkResultModel>()

    /**
     * Kept private so that only updatePkFlow can write it, while observers read pkFlowState.
     */
    private val pkFlow = MutableStateFlow(false)

    val pkFlowState: StateFlow<Boolean> = pkFlow

    /**
     * Both intervals are assigned outside this class, and onCleared cancels each one and sets it
     * to null.
     */
    var syncInterval: Interval? = null

    var timerInterval: Interval? = null

    var pkStartTime = 0L

    /**
     * 加载弹幕图片
     */
    private fun loadBarrageImg() {
        // On failure the error is reported and barrageImg keeps its previous value.
        scopeNetLife {
            val data = Post<RoomGetPriceModel>("api/v2/hornMessage/getPrice").await()
            barrageImg = data.barrageImg
        }.catch {
            it.reportThrowable()
        }
    }

    private fun loadRoomData() {
        // Posts to the same price endpoint as loadBarrageImg and writes the same barrageImg field.
        scopeNetLife {

            val data = Post<RoomGetPriceModel>("api/v2/hornMessage/getPrice").await()

            barrageImg = data.barrageImg
        }
    }

    /**
     * 获取盲盒配置
     */
    private fun getBindSetting() {

        // Writes the blind-box config into the shared VoiceViewManager.micConfigLive, so every
        // observer of that LiveData sees the update, not only this room.
        scopeNetLife {

            val bindSettingData = Post<ConfigGroupModel>("api/v2/blindBox/config") {
                json("roomId" to roomId)
            }.await()

            VoiceViewManager.micConfigLive.value = bindSettingData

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
        // The two requests run one after the other, and giftSchedule is published before pkResult.
        // The roomModel snapshot is taken before the first request, and the copy written later is
        // based on that snapshot.
        scopeNetLife {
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
            // The progress is computed on the client from the two cost totals, as in
            // loadGiftSchedule.
            data.progress = calcProgress(data.totalCostLeft.toFloat(), data.totalCostRight.toFloat())
            giftSchedule.value = data
            pkResult.value = pkResultModel
            // Only flag 0 rewrites roomPk and shows a popup. The new roomPk takes the new
            // activityStage and keeps its other fields, activityMateId among them.
            if (flag == 0) {
                roomModel.value = model?.copy(
                    roomPk = model.roomPk.copy(activityStage = pkResultModel.activityStage),
                )

                // A ROOM_PK room shows the result popup only when pkState is not 0, while a
                // CROSS_ROOM_PK room shows its popup whatever the pkState is.
                if (model?.modeType == RoomModeType.ROOM_PK && pkResultModel.pkState != 0) {
                    PopupBuilder.Builder(ActivityStack.topActivity!!)
                        .asCustom(RoomPKResultPop(ActivityStack.topActivity!!, this@VoiceRoomVm))
                        .show()
                } else if (model?.modeType == RoomModeType.CROSS_ROOM_PK) {
                    PopupBuilder.Builder(ActivityStack.topActivity!!)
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
        // The popup can't be dismissed by touching outside it, and it is destroyed on dismiss. It
        // gets 2 as its second argument, and it gets this model and the fetched room info.
        scopeNetLife {
            val data = Post<GetPkRoomInfoModel>("api/v2/roomMode/getPkRoomInfo") {
                json("roomId" to roomId)
            }.await()
            PopupBuilder.Builder(ActivityStack.topActivity!!)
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
            data.progress = calcProgress(data.totalCostLeft.toFloat(), data.totalCostRight.toFloat())
            giftSchedule.value = data
        }
    }

    /**
     * Gives the left side's share of the bar. For example, 30 and 70 give 0.3. Both sides at 0
     * give 0.5, a left of 0 gives 0, and a right of 0 gives 1.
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

    /**
     * Suspends until the dispatch info arrives and returns it, and a failure is thrown to the
     * caller instead of being caught here.
     */
    suspend fun getOrderInfo() = coroutineScope {
        Post<DispatchInfoModel>("api/v2/dispatch/getDispatch") {
            json("roomId" to roomId)
        }.await()
    }


    private fun syncRoomSetting() {
        // Visitors, meaning isVisitor == 1, skip the fetch entirely, and
        // UserConfig.userRoomSetting keeps whatever it held before.
        if (UserConfig.userModel.isVisitor != 1) {
            scopeNetLife {
                UserConfig.userRoomSetting = Get<RoomUserSetModel>("api/v1/room/getRoomUserSet").await()
                // Switches are only ever shut down here, so turning a setting back on does not
                // restart a switch.
                if (!UserConfig.userRoomSetting.getIsAllIn()) {
                    allInSwitch.shutdown()
                }
                if (!UserConfig.userRoomSetting.getIsAllGift()) {
                    allGiftSwitch.shutdown()
                }
            }
        }
    }

    fun setRoomUserSet(map: Map<String, Any?>) {
        // Sends every entry of the map as a request field, then starts a new sync so that
        // UserConfig and the switches reflect the saved values.
        scopeNetLife {
            Post<Any>("api/v1/room/setRoomUserSet") {
                addAll(map)
            }.await()
            syncRoomSetting()
        }
    }

    /**
     * Because it is a StateFlow, writing the value it already holds emits nothing new.
     */
    fun updatePkFlow(data: Boolean) {
        pkFlow.value = data
    }

    /**
     * Both room-type checks read VoiceViewManager.roomType on each access, so they follow the
     * shared state and not the roomType from the saved state.
     */
    val isGameRoom: Boolean
        get() = VoiceViewManager.roomType == RoomType.GAME_ORDERS ||
                VoiceViewManager.roomType == RoomType.VOICE_ACTOR_ORDERS

    val isDatingRoom: Boolean
        get() = VoiceViewManager.roomType == RoomType.EXPAND_DATING

    /**
     * Returns true only if the current user occupies a seat, swapping is not disabled, that seat's
     * userInfo has isChoose == 0, and one of the two seats is in 1..4 while the other is in 5..8.
     */
    fun canSwapSeat(order: Int) = try {
        val man1 = VoiceViewManager
        if (man1.seatState.value is SeatState.SeatOccupied &&
            !man1.isSwapDisabled
        ) {
            val manSeatState = man1.seatState.value as SeatState.SeatOccupied
            val manIndex = manSeatState.seatIndex
            val seatList = man1.seatListState.value
            seatList.firstOrNull { it.order == manIndex }
                ?.let {
                    val isMan = it.userInfo.isChoose == 0
                    if (!isMan) return@let false
                    // For example, seat 3 with order 6 gives areas 1 and 2, which allows the swap.
                    // Seat 3 with order 9 gives areas 1 and 3, which does not.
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
        // Any exception, including a failed cast of the seat state, makes the answer false instead
        // of an error.
        false
    }


    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * Releases everything this model started, so that no switch, seat timer or interval keeps
     * running after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        allInSwitch.shutdown()
        allGiftSwitch.shutdown()
        seatLockSwitch.shutdown()
        muteSwitch.shutdown()
        barrageSwitch.shutdown()
        enterSwitch.shutdown()
        seatSyncTimer.cancelAll()
        timerInterval?.cancel()
        timerInterval = null
        syncInterval?.cancel()
        syncInterval = null
    }


    // 加载表情数据
    suspend fun loadEmojis(){
        // The two loads run one after the other, and the magic tabs load only after the normal
        // tabs return.
        EmojiManager.getTabModels()
        EmojiManager.getMagicTabModels()
    }

    // 获取房间模式配置
    suspend fun getRoomModeSetting(){
        coroutineScope {
            // The fresh SupervisorJob means the async is not a child of this scope's job.
            // Cancelling the caller therefore does not cancel the request, and the await here is
            // the only link to its result or its failure.
            DeferredWrapper(
                async(
                    Dispatchers.IO +
                            SupervisorJob()
                ) {
                    getConfigGroup(
                        "api/v1/config/queryByConfigGroup", null
                    ) {
                        param("configGroup", "roomMode")
                    }
                }
            ).await()
        }.apply {
            // The awaited ConfigGroupModel is written to the shared
            // VoiceViewManager.groupConfigLive.
            VoiceViewManager.groupConfigLive.value = this
        }
    }

    // 发起 POST 请求并将响应转换为 ConfigGroupModel
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun postConfigGroup(
        url: String,
        tag: Any?,
        block: (RequestBuilder2.() -> Unit)?
    ): ConfigGroupModel {
        // Builds a POST the same way getConfigGroup builds its GET, but with RequestBuilder2, and
        // converts the response to ConfigGroupModel.
        val context = currentCoroutineContext()
        context.ensureActive()
        val request = RequestBuilder2()
        request.setPath(url)
        request.setMethod(Method.POST)
        request.setExceptionHandler(context[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<ConfigGroupModel>())
        val okRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val result: Any? = ConverterProvider.converterOf(response.request)
                .convert(typeOf<ConfigGroupModel>().javaType, response)
            return result as ConfigGroupModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    // 发起 GET 请求并将响应转换为 ConfigGroupModel
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun getConfigGroup(
        url: String,
        tag: Any?,
        block: (RequestBuilder.() -> Unit)?
    ): ConfigGroupModel {
        // First checks cancellation, then applies the path, the method, the caller's exception
        // handler and the tag, and then the caller's block. The global interceptor runs after the
        // block, so it sees the parameters the caller set.
        val context = currentCoroutineContext()
        context.ensureActive()
        val request = RequestBuilder()
        request.setPath(url)
        request.setMethod(Method.GET)
        request.setExceptionHandler(context[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        // Binds the target type to the request before the request is built, which lets the
        // converter chosen from response.request know what to produce.
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<ConfigGroupModel>())
        val okRequest = request.buildRequest()
        // execute() is OkHttp's synchronous call, so it blocks the current thread, which is why
        // getRoomModeSetting runs this on Dispatchers.IO.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val result: Any? = ConverterProvider.converterOf(response.request)
                .convert(typeOf<ConfigGroupModel>().javaType, response)
            return result as ConfigGroupModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Cancellation and NetException pass through unchanged, and any other converter
            // failure is wrapped in a ConvertException that carries the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    // 发起 POST 请求并将响应转换为 RoomGetPriceModel
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun postRoomGetPrice(
        url:String,
        tag:Any?,
        block: (RequestBuilder2.() -> Unit)?
    ): RoomGetPriceModel{
        // Follows the same steps as postConfigGroup, with RoomGetPriceModel as both the bound type
        // and the converted type.
        val context = currentCoroutineContext()
        context.ensureActive()
        val request = RequestBuilder2()
        request.setPath(url)
        request.setMethod(Method.POST)
        request.setExceptionHandler(context[CoroutineExceptionHandler])
        request.setTag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<RoomGetPriceModel>())
        val okRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val result: Any? = ConverterProvider.converterOf(response.request)
                .convert(typeOf<RoomGetPriceModel>().javaType, response)
            return result as RoomGetPriceModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
