/*
 * Binds a third-party game view into the voice room screen and keeps the room's game state, seat
 * layout and server records in step with it. Lifecycle callbacks configure the game view model and
 * observe it, then pause, resume and release it. The view model's LiveData drives view insertion,
 * join and cancel handling, and status reports. GameChannel events start, end or quit games. Both
 * paths write `vm.lifecycleObserver` and `vm.pkStartTime`, move the chat panel with
 * `setSeatLayout`, and refresh the seat list.
 */
package com.lanvetor.live.ui.room.lifecycle

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.channel.receiveEvent
import com.drake.net.Post
import com.drake.net.utils.OooOo0O
import com.drake.net.utils.runMain
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ActivityVoiceRoomBinding
import com.lanvetor.live.models.event.GameChannel
import com.lanvetor.live.models.event.GameRoomChannelType
import com.lanvetor.live.ui.room.VoiceRoomActivity
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.game.QuickStartGameViewModel
import app.util2.dp2px
import app.util2.getStatusBarHeight
import app.util2.logError
import app.util2.logInfo
import app.util2.showToast
import seat.SeatState
import seat.click.SeatClickListener
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState

/**
 * Observes the room activity's lifecycle; `userRoleAction` is stored but not read by the code
 * here.
 */
class GameLifecycle(
    private val activity: VoiceRoomActivity,
    private val mBind: ActivityVoiceRoomBinding,
    private val vm: VoiceRoomVm,
    private val userRoleAction: SeatClickListener
) : DefaultLifecycleObserver {
    /**
     * Built lazily on first access, which is in `onCreate` through `setupGameView`, so all
     * callbacks share this one instance.
     */
    val gameViewModel: QuickStartGameViewModel by lazy { QuickStartGameViewModel() }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The view rect and UI config are set before any observer can trigger `startGame`.
        setupGameView(owner)
        observeLiveData(owner);
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the game on the main thread when the activity is destroyed.
        cancelPendingTasks()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        gameViewModel.pauseGame()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        gameViewModel.resumeGame()
    }

    private fun observeLiveData(owner: LifecycleOwner) {
        gameViewModel.viewLiveData.observe(owner, ::onGameViewChanged)
        gameViewModel.gameStartedLiveData.observe(owner, {
            onStartGameRequest()
        })
        gameViewModel.cancelJoinLiveData.observe(owner, ::onCancelJoinClick)
        gameViewModel.joinLiveData.observe(owner, ::onJoinClick)
        gameViewModel.playerInLiveData.observe(owner, {
            syncGameState()
        })
        gameViewModel.gameStateLiveData.observe(owner, { onGameStatusChanged(it, owner) })
        // Runs only while `owner` is alive, alongside the LiveData observers.
        owner.receiveEvent<GameChannel> {
            "receiveEvent : $it".logInfo(javaClass.simpleName)
            when (it.type) {
                GameRoomChannelType.GameStart -> {
                    // `pkStartTime` holds the last started game id, so a repeated GameStart with
                    // the same id is ignored instead of restarting the game.
                    if (it.gameId != vm.pkStartTime) {
                        gameViewModel.startGame(activity, VoiceViewManager.roomId, it.gameId)
                        vm.lifecycleObserver = GameState.GameReady
                        vm.pkStartTime = it.gameId
                        setSeatLayout(1)
                        VoiceViewManager.refreshSeatList()
                    }
                }

                GameRoomChannelType.GameEnd -> {
                    gameViewModel.endGame()
                    vm.lifecycleObserver = GameState.GameReady
                    setSeatLayout(1)
                    VoiceViewManager.refreshSeatList()
                }

                GameRoomChannelType.GameQuit -> {
                    // Quitting restarts with game id 0, clears the stored id so the next GameStart
                    // is accepted, and puts the chat panel back under the seats.
                    gameViewModel.startGame(activity, VoiceViewManager.roomId, 0L)
                    vm.lifecycleObserver = GameState.NotGame
                    vm.pkStartTime = 0L
                    setSeatLayout(0)
                    VoiceViewManager.refreshSeatList()
                }

                GameRoomChannelType.RunAway -> {
                    // A player leaving does not cancel a game already in the Gaming state.
                    if (vm.lifecycleObserver != GameState.Gaming) {
                        vm.lifecycleObserver = GameState.NotGame
                        vm.pkStartTime = 0L
                        setSeatLayout(0)
                        gameViewModel.cancelGame()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Maps the game's status codes onto room state and server reports; null or other codes only
     * refresh the seat list.
     */
    private fun onGameStatusChanged(status: Int?, owner: LifecycleOwner) {
        if (status == 0) {
            "游戏未开始，空闲状态".logInfo(javaClass.simpleName)
            // Status 0 reports with type 1, which posts endGame, e.g. when a round returns to
            // idle.
            reportGameState(1, owner)
            vm.lifecycleObserver = GameState.GameReady
        } else if (status == 1) {
            "队长点击了开始游戏按钮，等待加载游戏场景开始游戏，游戏即将开始提示阶段".logInfo(
                javaClass.simpleName
            )
            // Status 1 reports with type 0, which posts startGame with the current joined user
            // ids.
            reportGameState(0, owner)
        } else if (status == 2) {
            "游戏进行中状态".logInfo(javaClass.simpleName)
            vm.lifecycleObserver = GameState.Gaming
        }
        VoiceViewManager.refreshSeatList()
    }

    private fun setupGameView(owner: LifecycleOwner) {
        val tempRecord = GameViewInfoModel.GameViewRectModel().apply {
            left = 0
            right = 0
            // The game area starts 124dp below the status bar and leaves 200dp at the bottom,
            // spanning the full width.
            top = dp2px(124f) + getStatusBarHeight(activity)
            bottom = dp2px(200f)
        }
        // Setting `custom` on these buttons and the player list leaves their handling to
        // `onJoinClick` and `onCancelJoinClick` rather than the game's defaults.
        gameViewModel.gameViewRect = tempRecord
        // 是否关闭默认的取消加入按钮
        gameViewModel.gameConfigModel.ui.cancel_join_btn.custom = true
        // 是否关闭默认的游戏玩家列表
        gameViewModel.gameConfigModel.ui.lobby_players.custom = true
        // 是否关闭默认的加入按钮
        gameViewModel.gameConfigModel.ui.join_btn.custom = true
        // 是否关闭 查看游戏版本号 按钮
        gameViewModel.gameConfigModel.ui.version.hide = true
    }

    private fun cancelPendingTasks() = runMain {
        gameViewModel.release()
    }

    /**
     * Type 0 anchors the chat panel below the seat view (no game); any other value anchors it
     * below `chatline` (game layout).
     */
    private fun setSeatLayout(type: Int) {
        runCatching {
            "type : $type".logInfo(GameLifecycle::class.java.simpleName)
            if (type == 0) {
                val layoutParams = mBind.llChat.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.seatView
                mBind.llChat.layoutParams = layoutParams
            } else {
                val layoutParams = mBind.llChat.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.chatline
                mBind.llChat.layoutParams = layoutParams
            }
        }.exceptionOrNull()?.let {
            it.logError(it)
        }
    }

    private fun syncGameState() {
        // Publishes the game's player count to the room view model whenever the players change.
        vm.pkState.setValue(gameViewModel.playerCount)
    }

    private fun onStartGameRequest() {
        // Only the first-seat user joins automatically, without a seat index, when the game
        // reports a start.
        if (VoiceViewManager.isOnFirstSeat()) {
            gameViewModel.requestJoin()
        }
    }

    private fun onGameViewChanged(view: View?) {
        // Null clears the container; a non-null view is added at full size without removing
        // existing children.
        if (view == null) {
            mBind.gameContainer.removeAllViews()
        } else {
            mBind.gameContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun onCancelJoinClick(btn: SudMGPMGState.MGCommonSelfClickCancelJoinBtn?) {
        // The first-seat user cannot cancel joining and gets a toast instead.
        if (VoiceViewManager.isOnFirstSeat()) {
            "主持不能退出游戏".showToast()
        } else {
            // 取消加入游戏
            gameViewModel.cancelJoin()
        }
    }

    private fun onJoinClick(btn: SudMGPMGState.MGCommonSelfClickJoinBtn?) {
        btn ?: return
        // Joining requires a seat. The first player must be the first-seat user: with 0 players, a
        // seated non-first user is refused, and with 1 or more players any seated user joins at
        // the clicked index.
        if (VoiceViewManager.seatState.value is SeatState.SeatOccupied) {
            if (gameViewModel.playerCount <= 0) {
                if (VoiceViewManager.isOnFirstSeat()) {

                    gameViewModel.requestJoin(btn.seatIndex)
                } else {
                    "主持需要先加入游戏".showToast()
                }
            } else {
                gameViewModel.requestJoin(btn.seatIndex)
            }
        } else {
            // 上麦后才可加入游戏
            "需要先上麦，才能加入游戏".showToast()
        }
    }

    /**
     * Only the first-seat user reports to the server, so one report is sent per room.
     */
    private fun reportGameState(type: Int, owner: LifecycleOwner) {
        if (VoiceViewManager.isOnFirstSeat()) {
            // Server errors are caught and logged, not shown to the user.
            owner.OooOo0O {
                // Type 0 means start and any other value means end.
                if (type != 0) {
                    Post<String>("api/v2/roomMode/endGame") {
                        json("roomId" to VoiceViewManager.roomId)
                    }.await()
                } else {
                    Post<String>("api/v2/roomMode/startGame") {
                        json(
                            "roomId" to VoiceViewManager.roomId,
                            "joinUserIds" to gameViewModel.joinUserIds.toList()
                        )
                    }.await()
                }
            }.catch {
                it.logError()
            }
        }
    }
}
