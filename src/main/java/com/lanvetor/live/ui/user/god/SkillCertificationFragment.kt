/*
 * Runs a skill-certification step in which the user uploads a screenshot, records a voice clip of
 * at least five seconds by holding a button, may play it back, and then moves on. The data lives
 * in the activity-scoped BecomeGodVm. Its skillModel is replaced by copies as the image and voice
 * URLs come back from UploadApi, and its labelsLiveData is set to 2 to advance. Recording,
 * playback and the current local file path all go through AudioController, while recordState and
 * submitState drive the play button and status label. resetRecordingUi must run before a press on
 * recordButton so that a countdown timer exists to fill the progress bar.
 */
package com.lanvetor.live.ui.user.god

import coil.Coil
import coil.request.ImageRequest
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import app.audio.AudioController
import com.drake.net.utils.OooO
import com.lxj.xpopup.util.OooO_2
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.databinding.FragmentSkillCertificationBinding
import o00OOooO.OooOO0O_2
import app.permission.PermissionRequester
import app.picker.PicturePicker
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

/**
 * 技能认证
 */
class SkillCertificationFragment :
    BaseVBFragment<FragmentSkillCertificationBinding>(FragmentSkillCertificationBinding::inflate) {

    /**
     * Scoped to the host activity, so skillModel and labelsLiveData are the same instances any
     * other fragment of that activity sees.
     */
    private val godVm: BecomeGodVm by activityViewModels()

    private var recordState = 0 // 0-未播放，1-正在播放
    private var recordDuration = 0 // 录音时长

    // 录制状态
    private var submitState = 0 // 0-未录制，1-正在播放，2-录制完成

    /**
     * Created fresh by resetRecordingUi and set to null by showRecordDone or a rejected recording;
     * the touch listener starts it only when it is present.
     */
    private var countDownTimer: CountDownTimer? = null

    //录制最长时间
    private val maxRecordSeconds = 20

    /**
     * The certification image loads only if one was already uploaded, but the example image loads
     * every time. A non-blank voiceFile means an earlier upload, so the playback UI is shown
     * instead of the record button.
     */
    override fun onTick2() {
        if (godVm.skillModel.certificationImg.isNotBlank()) {
            val roundImage = binding.roundImage
            Coil.imageLoader(roundImage.context).enqueue(
                ImageRequest.Builder(roundImage.context).data(godVm.skillModel.certificationImg)
                    .target(roundImage).build()
            )
        }
        val roundExample = binding.roundExample
        Coil.imageLoader(roundExample.context).enqueue(
                ImageRequest.Builder(roundExample.context).data(godVm.skillModel.instanceImg)
                    .target(roundExample).build()
            )

        if (godVm.skillModel.voiceFile.isNotBlank()) {
            showRecordDone()
        } else {
            resetRecordingUi()
        }
    }

    override fun initView() {
        binding.roundImage.setDebouncedClickListener {
            pickCertImage()
        }
        binding.roundExample.setDebouncedClickListener {
            OooOO0O_2.OooO00o_2(requireActivity())
                .OooO0oO(binding.roundExample, godVm.skillModel.instanceImg, OooO_2())
                .Oooo000()
        }
        // Re-recording is allowed only in the finished state (2). Clearing voiceFile makes the
        // next-step button upload a new clip instead of reusing the old URL.
        binding.tvStatus.setDebouncedClickListener {
            if (submitState == 2) {
                //重录
                godVm.skillModel = godVm.skillModel.copy(voiceFile = "")
                resetRecordingUi()
            }
        }

        binding.ivPlayPause.setDebouncedClickListener {
            if (recordState == 0) {
                //开始播放
                AudioController.playFile(
                    AudioController.getCurrentFilePath(),
                    object : AudioController.ProgressCallback {
                        // Playback ending naturally leaves the same state the pause branch sets:
                        // idle button, re-record label.
                        override fun onFinished(success: Boolean?) {
                            recordState = 0
                            binding.ivPlayPause.isSelected = true
                            submitState = 2
                            binding.tvStatus.text = "重录"
                            binding.tvStatus.setTextColor(Color.parseColor("#FF6416BE"))
                        }
                    })

                submitState = 1
                recordState = 1
                binding.tvStatus.text = "点击暂停播放录音"
                binding.tvStatus.setTextColor(Color.parseColor("#FF999999"))
            } else {
                //暂停播放
                submitState = 2
                binding.tvStatus.text = "重录"
                binding.tvStatus.setTextColor(Color.parseColor("#FF6416BE"))

                recordState = 0
                //暂停音频
                AudioController.pausePlayback()
            }
            // Selected means idle, showing play. For example, starting playback sets recordState
            // to 1, so isSelected becomes false.
            binding.ivPlayPause.isSelected = recordState == 0
        }

        // The image is required. The voice is satisfied either by an uploaded URL or by a local
        // file that is uploaded here.
        binding.tvNextStep.setDebouncedClickListener {
            if (godVm.skillModel.certificationImg.isBlank()) {
                ToastUtils.showWarning("请上传截图")
                return@setDebouncedClickListener
            }
            if (godVm.skillModel.voiceFile.isBlank()) {
                if (AudioController.getCurrentFilePath().isBlank()) {
                    ToastUtils.showWarning("请上传录音")
                    return@setDebouncedClickListener
                }
                OooO {
                    //如果没有文件，单独上传语音
                    val url = UploadApi.uploadFile(AudioController.getCurrentFilePath())
                    // recordDuration is in milliseconds, and integer division gives seconds, e.g.
                    // 12480 / 1000 = 12.
                    godVm.skillModel =
                        godVm.skillModel.copy(
                            voiceFile = url,
                            voiceLen = recordDuration / 1000
                        )
                    // Set only after uploadFile returns in this block, so advancing waits for the
                    // voice URL to be stored.
                    godVm.labelsLiveData.value = 2
                }
            } else {
                godVm.labelsLiveData.value = 2
            }
        }
        binding.recordButton.setOnTouchListener(RecordTouchListener())
    }

    /**
     * The button is marked selected only when both the image URL and a local recording path are
     * non-empty; it is called only from showRecordDone.
     */
    private fun updateNextButton() {
        val enabled = !TextUtils.isEmpty(godVm.skillModel.certificationImg) &&
                !TextUtils.isEmpty(AudioController.getCurrentFilePath())
        with(binding.tvNextStep) { isSelected = enabled }
    }

    private fun pickCertImage() {
        requireActivity().let { ktx ->
            PicturePicker.requestGalleryPermission(ktx) { imgs ->
                OooO {
                    //上传图片
                    val url = UploadApi.uploadFile(imgs.firstOrNull()?.availablePath ?: "")
                    godVm.skillModel = godVm.skillModel.copy(certificationImg = url)
                    val roundImage = binding.roundImage
                    Coil.imageLoader(roundImage.context).enqueue(
                ImageRequest.Builder(roundImage.context).data(url)
                    .target(roundImage).build()
            )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioController.resetPlayer()
    }

    /**
     * If playback was running, the UI is switched to the same paused, re-record state as a manual
     * pause, because the player has just been reset.
     */
    override fun onStop() {
        super.onStop()
        AudioController.resetPlayer()
        if (recordState == 1) {
            recordState = 0
            submitState = 2
            binding.ivPlayPause.isSelected = true
            binding.tvStatus.text = "重录"
            binding.tvStatus.setTextColor(Color.parseColor("#FF6416BE"))
        }
    }

    /**
     * A press starts recording after the permission check, and a release or cancel stops it
     * through resetRecorder only when a file path exists. Returning true keeps the UP and CANCEL
     * events coming to this listener after DOWN.
     */
    private inner class RecordTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {

                    //检查录制权限
                    PermissionRequester.ensureRecordAudioPermission(requireActivity(), {
                        // The player is reset before recording starts, so a clip being played back
                        // doesn't overlap the new one.
                        countDownTimer?.start()
                        AudioController.resetPlayer()
                        //开始录音
                        AudioController.startRecording(object :
                            AudioController.ProgressCallback {
                            override fun onFinished(success: Boolean?) {
                                // A null result is treated as a failure.
                                onRecordStopped(success ?: false)
                            }
                        }, maxRecordSeconds)
                    })
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    with(AudioController) {
                        if (!TextUtils.isEmpty(getCurrentFilePath())) {
                            resetRecorder()
                        }
                    }
                }
            }
            return true
        }
    }


    /**
     * Length is checked before success. A 3200 ms clip is rejected as too short even when the
     * recorder reported success; a failure flag rejects it next; anything else reaches the done
     * state.
     */
    private fun onRecordStopped(isNormal: Boolean) {
        recordDuration = AudioController.getAudioDuration()

        //录制时长不足
        if (recordDuration < 5000) {
            countDownTimer!!.cancel()
            countDownTimer = null
            onRecordTooShort()
            resetRecordingUi()
            return
        }
        if (!isNormal) {
            countDownTimer!!.cancel()
            countDownTimer = null
            onRecordFailed()
            resetRecordingUi()
            return
        }
        showRecordDone()
    }

    private fun onRecordTooShort() {
        //重置录音进度条
        binding.recordButton.progress = 0
        ToastUtils.showWarning("录制必须超过5秒")
    }

    private fun onRecordFailed() {
        //重置录音进度条
        binding.recordButton.progress = 0
        ToastUtils.showWarning("录音失败")
    }

    private fun resetRecordingUi() {
        AudioController.clearFilePath()
        binding.recordButton.visibility = View.VISIBLE
        binding.ivPlayPause.visibility = View.GONE
        binding.recordButton.progress = 0
        // The progress bar counts elapsed seconds and ticks once a second. With 20 seconds as the
        // maximum, 14000 ms remaining gives 20 - 14 = 6.
        countDownTimer = object : CountDownTimer((maxRecordSeconds * 1000L), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.recordButton.progress = (maxRecordSeconds - millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                //录制完成
            }
        }
        // Clearing the file path above also leaves the next-step check with nothing to upload
        // until a new recording is made.
        submitState = 0
        binding.tvStatus.text = "点击开始录音"
        binding.tvStatus.setTextColor(Color.parseColor("#999999"))
    }

    /**
     * This is the shared end state both for restoring a saved voiceFile and for finishing a fresh
     * recording. Cancelling the timer stops the progress bar.
     */
    private fun showRecordDone() {
        updateNextButton()
        submitState = 2
        countDownTimer?.cancel()
        countDownTimer = null
        binding.recordButton.visibility = View.GONE
        binding.ivPlayPause.visibility = View.VISIBLE
        binding.tvStatus.text = "重录"
        binding.tvStatus.setTextColor(Color.parseColor("#FF6416BE"))
    }
}
