/*
 * Manages one MediaPlayer and one MediaRecorder as process-wide singletons, for playing local
 * files or URLs and for recording microphone audio to an MPEG-4/AAC file. Callers pass a
 * ProgressCallback. Playback and recording keep separate callbacks but share a single timerJob, so
 * releasing either side cancels whatever timer or progress loop is running. currentFilePath is set
 * by playFile and startRecording, and getAudioDuration and getCurrentFilePath read it later. Each
 * start path wraps its setup in runCatching; on failure it releases the resource and reports
 * onFinished(false).
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.logThrowableMessage
import app.util2.logTrace
import com.drake.net.utils.withMain
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AudioController {
    private var mediaPlayer: MediaPlayer? = null
    private var recorder: MediaRecorder? = null
    /**
     * Shared by the playback progress loop and the recording time limit, so starting or releasing
     * either one cancels the other's job.
     */
    private var timerJob: Job? = null
    private var playCallback: ProgressCallback? = null
    private var recordCallback: ProgressCallback? = null
    private var externalRoot = "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/Camera"
    private val cameraFilePrefix = "${externalRoot}auto_"
    private var downloadDir = "${externalRoot}download/"
    private var currentFilePath: String? = null
    /**
     * runCatching lets release still run when stop throws, for example when recording never
     * started.
     */
    private fun releaseRecorder() {
        timerJob?.cancel()
        timerJob = null
        val recorder = recorder ?: return
        runCatching { recorder.stop() }
        recorder.release()
        this.recorder = null
    }

    /**
     * 释放播放器资源
     */
    private fun releasePlayer() {
        timerJob?.cancel()
        timerJob = null
        val mediaPlayer = mediaPlayer ?: return
        mediaPlayer.release()
        this.mediaPlayer = null
    }

    /**
     * Only notifies and drops the reference; callers release the player beforehand.
     */
    private fun stopPlayback(completed: Boolean) {
        playCallback?.onFinished(completed)
        mediaPlayer = null
    }

    private fun finishRecording(completed: Boolean) {
        recordCallback?.onFinished(completed)
        recorder = null
    }

    /**
     * On API 29+ uses the app-specific external Media folder, otherwise the shared DCIM/Camera
     * folder. Creates the folder if it is missing and returns the path with a trailing separator.
     */
    fun getRecordingDirectory(context: Context): String {
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${context.getExternalFilesDir("")}${File.separator}Media${File.separator}"
        } else {
            "${Environment.getExternalStorageDirectory()}${File.separator}DCIM${File.separator}Camera${File.separator}"
        }
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return path
    }

    /**
     * On API 30+ this is the recording directory with an extra separator appended; below that it
     * is the root of the app's external files dir. The result always ends in a separator, so
     * startRecording can append a file name directly.
     */
    fun getOutputDirectory(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            "${getRecordingDirectory(context)}${File.separator}"
        } else {
            "${context.getExternalFilesDir(null)!!.absolutePath}${File.separator}"
        }
    }

    /**
     * 播放指定路径的文件
     */
    fun playFile(path: String, callback: ProgressCallback) {
        // An existing player is resumed as it is, ignoring the new path and callback, so call
        // resetPlayer first to switch files.
        val existingPlayer = mediaPlayer
        if (existingPlayer != null) {
            existingPlayer.start()
            return
        }
        currentFilePath = path
        playCallback = callback

        runCatching {
            val newPlayer = MediaPlayer()
            mediaPlayer = newPlayer
            newPlayer.setDataSource(path)
            mediaPlayer?.setOnCompletionListener {
                releasePlayer()
                stopPlayback(true)
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        }.onFailure { error ->
            "开始播放失败".logThrowableMessage(error)
            releasePlayer()
            stopPlayback(false)
        }
    }

    /**
     * 播放网络音频
     */
    fun playUrl(url: String, callback: ProgressCallback) {
        // Any previous progress loop or recording timer is cancelled before the new coroutine
        // starts.
        timerJob?.cancel()
        "111111111111".logTrace()
        // Runs on GlobalScope, so the blocking prepare of the network source happens off the
        // caller's thread; progress is then reported on the main thread.
        timerJob = GlobalScope.launch {
            "222222222222".logTrace()
            // A previous player is released and its callback gets onFinished(true) before
            // playCallback is replaced.
            if (mediaPlayer != null) {
                mediaPlayer?.release()
                stopPlayback(true)
                "3333333333333".logTrace()
            }
            "444444444444444".logTrace()
            playCallback = callback

            runCatching {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(url)
                mediaPlayer?.setOnCompletionListener {
                    releasePlayer()
                    stopPlayback(true)
                }
                mediaPlayer?.prepare()
                mediaPlayer?.start()
                "65555555555555".logTrace()

                // 播放进度更新
                withMain {
                    // Reports whole seconds left once per second while playing. For example, a
                    // duration of 65000 ms and a position of 12400 ms give 65 - 12 = 53. The loop
                    // ends when playback stops or the job is cancelled.
                    while (mediaPlayer?.isPlaying == true) {
                        val remainingSeconds = mediaPlayer?.let {
                            (it.duration / 1000) - ((mediaPlayer?.currentPosition ?: 0) / 1000)
                        }
                        callback.onProgress(remainingSeconds ?: 0)
                        delay(1000) // 每秒更新一次
                    }
                }
            }.onFailure { error ->
                "开始播放失败".logThrowableMessage(error)
                releasePlayer()
                stopPlayback(false)
            }
        }
    }

    fun startRecording(callback: ProgressCallback, maxD: Int) {
        recordCallback = callback
        runCatching {
            // 文件路径
            currentFilePath = "${getOutputDirectory(AppGlobals.appContext)}${System.currentTimeMillis()}.mp3"
            val newRecorder = MediaRecorder()
            recorder = newRecorder
            // 必须按以下顺序设置
            newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder?.setOutputFile(currentFilePath)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder?.prepare()
            recorder?.start()

            timerJob?.cancel()
            // Enforces the maximum length. After maxD seconds (for example, 60 gives 60000 ms) the
            // recorder is stopped, the callback gets onFinished(true) and is cleared, and a
            // warning toast is shown.
            timerJob = GlobalScope.launch {
                delay(maxD * 1000L)
                releaseRecorder()
                finishRecording(true)
                recordCallback = null
                ToastUtils.showWarning("已达到最大语音长度")
                releaseRecorder()
            }
        }.onFailure { error ->
            "开始录制失败".logThrowableMessage(error)
            releaseRecorder()
            finishRecording(false)
        }
    }

    fun pausePlayback() {
        mediaPlayer?.pause()
    }

    fun getCurrentFilePath(): String {
        return currentFilePath ?: ""
    }

    fun isPlaying() = mediaPlayer?.isPlaying == true

    /**
     * Opens a temporary player on currentFilePath to read its length in milliseconds. Under one
     * second it returns 0; otherwise it adds 500 ms, so 2300 ms becomes 2800. It also returns 0
     * for an empty path or on any failure.
     */
    fun getAudioDuration(): Int {
        if (TextUtils.isEmpty(currentFilePath)) {
            return 0
        }
        var duration = 0

        runCatching {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(currentFilePath)
            mediaPlayer.prepare()
            val totalDurationMillis = mediaPlayer.duration
            mediaPlayer.release()
            duration = if (totalDurationMillis < 1000) {
                0 // 少于1秒直接丢弃
            } else {
                totalDurationMillis + 500
            }
        }.onFailure { error ->
            "获取音频长度失败".logThrowableMessage(error)
        }
        return if (duration >= 0) duration else 0
    }

    fun clearFilePath() {
        currentFilePath = ""
    }

    /**
     * Stops recording and reports onFinished(true), then drops the callback so it is not reused.
     */
    fun resetRecorder() {
        releaseRecorder()
        finishRecording(true)
        recordCallback = null
    }

    /**
     * Unlike resetRecorder, this reports onFinished(false) before dropping the callback.
     */
    fun resetPlayer() {
        releasePlayer()
        stopPlayback(false)
        playCallback = null
    }

    /**
     * 进度回调
     */
    interface ProgressCallback {
        /**
         * completed is true on a normal end and false on a failure or a player reset.
         */
        fun onFinished(completed: Boolean?)
        fun onProgress(secondsLeft: Int) {}
    }
}
