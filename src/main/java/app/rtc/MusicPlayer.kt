/*
 * Plays background music through an Agora RtcEngine's audio mixing, driven by a playlist. The
 * current track, play state, list mode and volume live in one immutable MusicPlayState, and each
 * action replaces it through copy. A caller must set engine and call updatePlaylist first; with an
 * empty playlist, the navigation methods return without change. Every track choice ends in
 * startMusic.
 */
package app.rtc

import com.drake.channel.sendTag
import com.lanvetor.live.models.ListMusicModel

import io.agora.rtc2.RtcEngine

import app.util2.ToastUtils
import app.util2.logMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 音乐播放控制器
 */
object MusicPlayer {

    val TAG = "RtcMusicManager"

    /**
     * While this is null, every engine call is skipped, but state updates still happen.
     */
    var engine: RtcEngine? = null

    /** 播放器当前状态*/
    var state = MusicPlayState()
    /**
     * Holds the pending delayed job from setVolume so that a newer call can cancel the older one.
     */
    private var playJob: Job? = null

    /** 音乐播放列表 */
    private var playlist: List<ListMusicModel> = emptyList()

    /** 设置音乐播放列表 */
    fun updatePlaylist(list: List<ListMusicModel>) {
        playlist = list
    }

    /**
     * 播放下一首
     *
     * @param pushSDK 为 1 时单曲循环也切到下一首，且不发送弹窗数据刷新通知
     */
    fun handlePlayClick(pushSDK: Int = 0) {
        if (playlist.isNotEmpty()) {
            // If nothing has played yet, the first track starts whatever the list mode is.
            if (state.playState == 0) {
                startMusic(playlist.first())
            } else {
                // Mode 2 replays the current track unless pushSDK is 1, in which case it advances
                // as mode 0 does.
                when (state.listState) {
                    // 顺序播放
                    0 -> {
                        "listMusic:".logMessage(TAG)
                        // 直接播放下一首
                        playAdjacent(1)
                    }
                    // 随机播放
                    1 -> playRandom()
                    // 单曲循环
                    2 -> if (pushSDK == 1) playAdjacent(1) else playCurrent()
                }
            }

            // This is only reached when the playlist is not empty.
            if (pushSDK != 1) {
                // 通知刷新音乐弹窗数据
                sendTag("TAG_MUSIC_POPUP_DATA_INFO")
            }
        }
    }

    /**
     * 播放上一首歌曲
     *
     * @param pushSDK 为 1 时单曲循环也切到上一首
     */
    fun handleAutoPlay(pushSDK: Int) {
        // 播放列表数量大于0才执行
        if (playlist.isNotEmpty()) {
            // 歌曲未播放
            if (state.playState == 0) {
                startMusic(playlist.first())
            } else {
                when (state.listState) {
                    // 顺序播放
                    0 -> playAdjacent(0)

                    // 单曲循环
                    2 -> {
                        if (pushSDK == 1) playAdjacent(0)
                        else playCurrent()
                    }

                    // 随机播放
                    1 -> playRandom()
                }
            }
        }
    }

    /** 切换列表状态并返回新状态 */
    fun cycleListState(): Int {
        // Cycles 0 to 1 to 2 and back to 0; any out-of-range value also becomes 0.
        state = state.copy(
            listState = when (state.listState) {
                0 -> 1
                1 -> 2
                else -> 0
            }
        )
        return state.listState
    }

    /** 切换播放状态 */
    fun togglePlayback(): Int {
        if (playlist.isNotEmpty()) {
            when (state.playState) {
                0 -> {
                    state = state.copy(playState = 1)
                    startMusic(playlist.first())
                }

                1 -> {
                    state = state.copy(playState = 2)
                    pauseMusic()
                }

                2 -> {
                    state = state.copy(playState = 1)
                    resumeMusic()
                }
            }
        }
        // Returns the new state, or the unchanged state when the playlist is empty.
        return state.playState
    }

    /**
     * 顺序播放上一首或下一首
     *
     * @param direction 0：上一首，其他：下一首
     */
    fun playAdjacent(direction: Int) {
        if (playlist.isNotEmpty()) {
            if (direction != 0) {
                // indexOf matches by equals, so a model that is not in the list gives -1 and
                // playback restarts at the first track; with size 3, index 2 wraps to index 0.
                val currentIndex = playlist.indexOf(state.model)
                when {
                    currentIndex == -1 -> startMusic(playlist.first())
                    currentIndex < playlist.size - 1 -> startMusic(playlist[currentIndex + 1])
                    else -> startMusic(playlist.first())
                }
            } else {
                val currentIndex = playlist.indexOf(state.model)
                when (currentIndex) {
                    -1 -> startMusic(playlist.first())
                    // Going back from index 0 wraps to the last track.
                    0 -> startMusic(playlist.last())
                    else -> startMusic(playlist[currentIndex - 1])
                }
            }
        }
    }

    /** 播放当前歌曲 */
    private fun playCurrent() {
        // Requires a non-blank file path on the stored model, so a model without one is not
        // started.
        if (playlist.isNotEmpty() && state.model.musicFile.isNotBlank()) {
            startMusic(state.model)
        }
    }

    /** 随机播放 */
    fun playRandom() {
        if (playlist.isNotEmpty()) {
            // Math.random() is in [0,1), so the index lies in 0..size-1; for example, size 5 and
            // 0.93 give 4.65, which truncates to 4. The current track can be picked again.
            val randomIndex = (kotlin.math.abs((Math.random() * playlist.size).toInt()))
            startMusic(playlist[randomIndex])
        }
    }

    /** 设置音乐播放音量 */
    fun setVolume(value: Int) {
        engine?.adjustAudioMixingVolume(value)
        state = state.copy(playVolume = value)
        // Cancelling first means that only the latest call within 2 s reaches the delayed update
        // and log.
        playJob?.cancel()
        playJob = GlobalScope.launch {
            delay(2000)
            state = state.copy(playVolume = value)
            "setPlayVolume: $value".logMessage(TAG)
        }
    }

    /** 开始播放音频文件 */
    fun startMusic(model: ListMusicModel) {
        "startPlayMusic: $model".logMessage(TAG)
        // State is set before the engine call, so it reads as playing even if mixing fails or the
        // engine is null.
        state = state.copy(model = model, playState = 1)
        val result = engine?.startAudioMixing(
            model.musicFile,
            false,
            1,
            0
        )
        // Applies the stored volume to the newly started mix.
        engine?.adjustAudioMixingVolume(state.playVolume)
        // A null result (no engine) and any other code fall to the silent branch.
        when (result) {
            1 -> ToastUtils.showError("播放失败")
            2 -> ToastUtils.showError("无效参数")
            3 -> ToastUtils.showError("SDK 尚未准备好")
            else -> {}
        }
    }

    /** 停止播放音频文件 */
    fun stopMusic() {
        "stopPlayMusic".logMessage(TAG)
        // Skipped when playState is 0; this method does not reset playState.
        if (state.playState != 0) {
            engine?.stopAudioMixing()
        }
    }

    /** 暂停播放音频文件 */
    fun pauseMusic() {
        "pausePlayMusic".logMessage(TAG)
        engine?.pauseAudioMixing()
    }

    /** 恢复播放音频文件 */
    private fun resumeMusic() {
        "resumePlayMusic".logMessage(TAG)
        engine?.resumeAudioMixing()
    }

}
