/*
 * launchGame is the entry point. It tears down any current game, starts the SDK if needed, and
 * then loadGame gets a login code from the subclass and loads the game with the FSM decorator.
 * After that, sudWrapper holds the loaded game and sends it the app's state. fsmListener answers
 * the view-info and config requests itself, and forwards the other events to the subclass or
 * replies with an empty JSON. playingGameId and gameRoomId mark the current game, with 0 meaning
 * none. cancelGame resets them, and onCleared calls it through release.
 */
package com.lanvetor.live.ui.room.game

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModel
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState
import tech.sud.mgp.core.ISudFSMStateHandle
import tech.sud.mgp.core.ISudListenerInitSDK
import tech.sud.mgp.core.SudMGP

/**
 * Loads a SudMGP game into the room and keeps it: SDK init, login code, load, view info and
 * config, join/leave, end and release. Subclasses give the keys, the code and the view host; game
 * callbacks reach them when they implement SudFSMMGListener.
 */
abstract class BaseGameViewModel : ViewModel() {

    /** 游戏配置（按钮自定义/隐藏） */
    val gameConfigModel = GameConfigModel()

    /** 向游戏发送状态 */
    val sudWrapper = SudFSTAPPDecorator()

    /**
     * Receives the game's callbacks and tracks its state and players; getRoomState, isUserJoined
     * and playerCount read from it.
     */
    private val sudFSMMGDecorator = SudFSMMGDecorator()

    private var gameRoomId: String = ""
    private var playingGameId = 0L

    interface AsyncRequest {
        fun onSuccess(code: String)
        fun onFailure()
    }

    abstract fun getAppKey(): String

    abstract fun getGameId(): String

    abstract fun getLanguage(): String

    abstract fun isVoiceEnabled(): Boolean

    abstract fun getUserId(): String

    /** 向业务后台获取游戏登录 code */
    abstract fun requestCode(activity: Activity, appKey: String, gameRoomId: String, callback: AsyncRequest?)

    abstract fun setGameView(view: View)

    abstract fun applyViewRect(viewInfo: GameViewInfoModel?)

    abstract fun clearGameView()

    /**
     * Checked on every access. It is null when the subclass does not implement SudFSMMGListener.
     */
    private val appListener: SudFSMMGListener?
        get() = this as? SudFSMMGListener

    private val fsmListener = object : SudFSMMGListener {
        override fun onGameStarted() {
            appListener?.onGameStarted()
        }

        override fun onGameDestroyed() {
            appListener?.onGameDestroyed()
        }

        // Reports the size of the view sudWrapper currently holds, or 0 x 0 when it holds none.
        // applyViewRect can fill in the rest before the handle is answered.
        override fun onGetGameViewInfo(handle: ISudFSMStateHandle, dataJson: String?) {
            val view = sudWrapper.gameView
            val viewInfo = GameViewInfoModel().apply {
                view_size.width = view?.width ?: 0
                view_size.height = view?.height ?: 0
            }
            applyViewRect(viewInfo)
            handle.success(viewInfo.toJson())
        }

        override fun onGetGameCfg(handle: ISudFSMStateHandle, dataJson: String?) {
            // Answers with gameConfigModel as it stands when the game asks, so changes must be
            // made before that point.
            handle.success(gameConfigModel.toJson())
        }

        override fun onGameMGCommonGameState(handle: ISudFSMStateHandle, model: SudMGPMGState.MGCommonGameState?) {
            // If there is no subclass listener, the handle is still answered with "{}" so the game
            // gets a reply. The three handlers below do the same.
            appListener?.onGameMGCommonGameState(handle, model) ?: handle.success("{}")
        }

        override fun onGameMGCommonSelfClickJoinBtn(handle: ISudFSMStateHandle, model: SudMGPMGState.MGCommonSelfClickJoinBtn?) {
            appListener?.onGameMGCommonSelfClickJoinBtn(handle, model) ?: handle.success("{}")
        }

        override fun onGameMGCommonSelfClickCancelJoinBtn(
            handle: ISudFSMStateHandle,
            model: SudMGPMGState.MGCommonSelfClickCancelJoinBtn?
        ) {
            appListener?.onGameMGCommonSelfClickCancelJoinBtn(handle, model) ?: handle.success("{}")
        }

        override fun onPlayerMGCommonPlayerIn(handle: ISudFSMStateHandle, userId: String?, model: SudMGPMGState.MGCommonPlayerIn?) {
            appListener?.onPlayerMGCommonPlayerIn(handle, userId, model) ?: handle.success("{}")
        }
    }

    init {
        // Set in init, so callbacks from the very first load already go to fsmListener.
        sudFSMMGDecorator.setSudFSMMGListener(fsmListener)
    }

    /**
     * 加载游戏；gameId 为 0 时只销毁当前游戏
     */
    fun launchGame(activity: Activity, gameRoomId: String, gameId: Long) {
        // Relaunching the same game id in the same room does nothing.
        if (gameId == playingGameId && gameRoomId == this.gameRoomId) return
        // Any previous game is torn down first. A gameId of 0 or less then returns, leaving no
        // game loaded.
        cancelGame()
        if (gameId <= 0L) return
        // Recorded before the asynchronous steps, so loadGame can tell that a callback belongs to
        // an older launch.
        this.gameRoomId = gameRoomId
        playingGameId = gameId
        if (SudMGP.isInitialized()) {
            loadGame(activity, gameRoomId, gameId)
        } else {
            SudMGP.initSDK(activity, getGameId(), getAppKey(), false, object : ISudListenerInitSDK {
                override fun onSuccess() = loadGame(activity, gameRoomId, gameId)

                override fun onFailure(code: Int, errInfo: String?) {
                    // Clearing the id lets a later launch with the same id and room get past the
                    // first guard.
                    playingGameId = 0L
                }
            })
        }
    }

    private fun loadGame(activity: Activity, gameRoomId: String, gameId: Long) {
        requestCode(activity, getAppKey(), gameRoomId, object : AsyncRequest {
            override fun onSuccess(code: String) {
                // A newer launch or a cancel while the code was fetched wins.
                if (playingGameId != gameId || activity.isDestroyed) return
                // The decorator is passed to loadMG, so this game's callbacks arrive at
                // fsmListener.
                val app = SudMGP.loadMG(activity, getUserId(), gameRoomId, code, gameId, getLanguage(), sudFSMMGDecorator)
                if (app == null) {
                    // A failed load clears the id, so the same game can be launched again.
                    playingGameId = 0L
                    return
                }
                // From here on, sudWrapper's calls go to this game.
                sudWrapper.setISudFSTAPP(app)
                setGameView(app.gameView)
            }

            override fun onFailure() {
                // A failed code request also clears the id, so a retry is not skipped.
                playingGameId = 0L
            }
        })
    }

    /** 0 空闲，1 加载中，2 游戏中 */
    fun getRoomState(): Int = sudFSMMGDecorator.gameState

    fun isUserJoined(userId: String): Boolean = sudFSMMGDecorator.isPlayerIn(userId)

    fun isSelfIn(): Boolean = isUserJoined(getUserId())

    val playerCount: Int
        get() = sudFSMMGDecorator.playerInNumber

    fun requestJoin(seatIndex: Int = -1) {
        // The default -1 passes true as the third argument to notifyAPPCommonSelfIn, while any
        // seat index of 0 or more passes false.
        sudWrapper.notifyAPPCommonSelfIn(true, seatIndex, seatIndex < 0, 1)
    }

    fun cancelJoin() {
        sudWrapper.notifyAPPCommonSelfIn(false, -1, true, 1)
    }

    fun endGame() {
        sudWrapper.notifyAPPCommonSelfEnd()
    }

    fun pauseGame() {
        sudWrapper.pauseMG()
    }

    fun resumeGame() {
        sudWrapper.playMG()
    }

    fun cancelGame() {
        // With no game id and no view there is nothing to tear down, so repeated calls from
        // release or onCleared do nothing.
        if (playingGameId == 0L && sudWrapper.gameView == null) return
        // Cleared first, so a code request still in flight sees the change and stops in loadGame.
        playingGameId = 0L
        sudWrapper.destroyMG()
        sudFSMMGDecorator.destroyMG()
        // The subclass removes the view it placed in setGameView.
        clearGameView()
    }

    fun release() = cancelGame()

    override fun onCleared() {
        // The game is torn down when the view model is destroyed.
        release()
        super.onCleared()
    }
}
