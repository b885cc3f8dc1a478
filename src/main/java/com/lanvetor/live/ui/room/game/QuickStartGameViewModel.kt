/*
 * Bridges the SUD game SDK's state callbacks to LiveData for the room UI, and offers helpers to
 * start, join and leave a game. Callbacks such as join, cancel-join, player-in, game state and
 * game-started each store a value in their own LiveData and then call the base implementation.
 * requestCode fetches the SDK code by a POST request and reports the result through the given
 * callback. startGame can send a join request before launching the game. LiveData values are
 * written with setValue, so these callbacks and helpers must run on the main thread.
 */
package com.lanvetor.live.ui.room.game

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.drake.net.Post
import com.drake.net.utils.OooOOOo
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.SudGetCodeModel
import net.gardanex.handleErrorInfo
import net.gardanex.toErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.logInfo
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState
import tech.sud.mgp.core.ISudFSMStateHandle

/**
 * 游戏中配置使用
 */
class QuickStartGameViewModel : BaseGameViewModel(), SudFSMMGListener {
    /**
     * 自定义的游戏视图区域
     */
    var gameViewRect: GameViewInfoModel.GameViewRectModel? = null


    /**
     * Set by setGameView and reset to null by clearGameView, so observers can attach or remove the
     * game view.
     */
    val viewLiveData = MutableLiveData<View?>()

    /**
     * Receives the raw gameState number from onGameMGCommonGameState, or null when the model is
     * null.
     */
    val gameStateLiveData = MutableLiveData<Int?>()

    val gameStartedLiveData = MutableLiveData<Any?>()

    /**
     * 加入游戏是否需要延时，如果有些游戏需要延时加入，那就配置为true
     */
    var delayJoin = true

    val cancelJoinLiveData = MutableLiveData<SudMGPMGState.MGCommonSelfClickCancelJoinBtn?>()

    val joinLiveData = MutableLiveData<SudMGPMGState.MGCommonSelfClickJoinBtn?>()

    val playerInLiveData = MutableLiveData<Any?>()

    /** Ids of the seated users who have joined the game. */
    val joinUserIds: List<String>
        get() = VoiceViewManager.seatListState.value.map { it.userId }.filter { it.isNotBlank() && isUserJoined(it) }

    /**
     * SDK请求的密钥code
     *
     * @return 返回SudMGP平台约定的密钥code
     */
    override fun getAppKey() = "YOUR_SUD_APP_KEY"

    /**
     * 当前游戏App的唯一ID
     *
     * @return 游戏App的唯一ID
     */
    override fun getGameId() = "YOUR_SUD_APP_ID"

    /**
     *  当前游戏App的语言
     *
     * @return 返回当前语言
     */
    override fun getLanguage() = "zh-CN"

    /**
     * 当前用户是否开启语音
     *
     * @return false关闭，true开启
     */
    override fun isVoiceEnabled() = false

    /**
     * 当前用户ID
     *
     * @return 当前用户PK
     */
    override fun getUserId() = UserConfig.userModel.id

    // 通过接口获取SDK所需的code
    override fun requestCode(
        activity: Activity,
        appKey: String,
        gameRoomId: String,
        callback: BaseGameViewModel.AsyncRequest?
    ) {
        // On success the code from SudGetCodeModel goes to onSuccess. On failure the catch block
        // calls onFailure, then turns the error into error info and handles it. A null callback
        // skips both calls.
        OooOOOo {
            Post<SudGetCodeModel>("api/v2/sud/getCode").await().also { model ->
                callback?.onSuccess(model.code)
            }
        }.catch { e ->
            callback?.onFailure()
            e.toErrorInfo().handleErrorInfo()
        }
    }

    override fun setGameView(view: View) {
        viewLiveData.value = view
    }

    /**
     * 将自定义的游戏视图区域设置到视图信息中
     */
    override fun applyViewRect(viewInfo: GameViewInfoModel?) {
        // With no custom rect, viewInfo keeps its existing rect. A null viewInfo is ignored.
        gameViewRect?.also {
            viewInfo?.view_game_rect = it
        }
    }


    override fun clearGameView() {
        viewLiveData.value = null
    }

    override fun onPlayerMGCommonPlayerIn(
        handle: ISudFSMStateHandle?,
        uid: String?,
        model: SudMGPMGState.MGCommonPlayerIn?
    ) {
        model?.also {
            // The value is always null, and only the write matters: setValue notifies active
            // observers on every write. The write happens only when model is non-null.
            playerInLiveData.value = null
        }
        super.onPlayerMGCommonPlayerIn(handle, uid, model)
    }

    override fun onGameMGCommonSelfClickCancelJoinBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickCancelJoinBtn?
    ) {
        // The model is published before the base class handles the click.
        cancelJoinLiveData.value = model
        super.onGameMGCommonSelfClickCancelJoinBtn(handle, model)
    }

    override fun onGameMGCommonSelfClickJoinBtn(
        handle: ISudFSMStateHandle?,
        model: SudMGPMGState.MGCommonSelfClickJoinBtn?
    ) {
        // The model is published before the base class handles the click.
        joinLiveData.value = model
        super.onGameMGCommonSelfClickJoinBtn(handle, model)
    }

    override fun onGameMGCommonGameState(
        handle: ISudFSMStateHandle,
        model: SudMGPMGState.MGCommonGameState?
    ) {
        // The state is published and logged before the base class handles it.
        gameStateLiveData.value = model?.gameState
        "model?.gameState = ${model?.gameState}".logInfo()
        super.onGameMGCommonGameState(handle, model)
    }

    override fun onGameStarted() {
        // The base class handles the start first, then observers get a null signal.
        super.onGameStarted()
        gameStartedLiveData.value=null
    }

    /*****游戏中常用方法封装********/

    fun startGame(
        activity: FragmentActivity,
        gameRoomId: String,
        gid: Long,
        authorizationSecret: String = ""
    ) {

        // When delayJoin is true, the join request runs first in the activity's lifecycleScope.
        // After 100 ms the game launches, and the coroutine stops if the activity is destroyed.
        // When it is false, the game launches at once with no join request.
        if (delayJoin) {
            activity.lifecycleScope.launch {
                joinGame(gid)
                delay(100)
                launchGame(activity, gameRoomId, gid)
            }
        } else {
            launchGame(activity, gameRoomId, gid)
        }
    }

    /**
     * 获取游戏配置
     */
    fun getGameConfig() = gameConfigModel

    companion object

    /**
     * 加入游戏
     */
    private fun joinGame(gid: Long) {
        // Only room state 1 or 2, with the current user already joined, leads to requestJoin. Any
        // other state does nothing.
        when (getRoomState()) {
            1, 2 -> {
                if (isUserJoined(UserConfig.userModel.id)) {
                    requestJoin()
                }
            }
        }
    }

    /**
     * 如果自己已在游戏中，则通知退出游戏
     */
    fun notifySelfIn(playerId: Int = 1) {
        // Sends a self-in value of false with seat -1, and only when isSelfIn reports true.
        if (isSelfIn()) {
            sudWrapper.notifyAPPCommonSelfIn(false, -1, true, playerId)
        }
    }

    fun notifySelfJoin(seat: Int = -1, playerId: Int = 1) {
        // Joins only when the room state is 0 and the user is not already in. By default it uses
        // seat -1 and player id 1.
        if (getRoomState() == 0 && !isSelfIn()) {
            sudWrapper.notifyAPPCommonSelfIn(true, seat, true, playerId)
        }
    }
}
