/*
 * Publishes the state of the one URL playing through AudioController as a StateFlow of the url and
 * the seconds left, with -1 meaning finished or not started.
 */
package app.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 单个音频播放管理器
 * 使用 Pair<String, Int> 保存当前播放的地址与剩余秒数
 */
object PlaybackStateHolder {

    // Pair<url, remainingSeconds>
    private val stateFlow = MutableStateFlow<Pair<String, Int>>("" to -1)
    val state: StateFlow<Pair<String, Int>> = stateFlow

    fun playUrl(url: String) {
        AudioController.playUrl(url, object : AudioController.ProgressCallback {
            // Keeps the url alongside -1 so observers can see which item stopped.
            override fun onFinished(mp3ConversionResult: Boolean?) {
                stateFlow.value = url to -1
            }

            override fun onProgress(secondsLeft: Int) {
                stateFlow.value = url to secondsLeft
            }
        })
    }
}
