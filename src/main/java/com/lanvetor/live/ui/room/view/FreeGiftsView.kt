package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.Coil
import coil.request.ImageRequest
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.net.time.Interval
import com.drake.net.utils.OooOo00
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ViewFreeGiftsBinding
import com.lanvetor.live.models.FreeGiftsModel
import java.util.concurrent.TimeUnit
import app.util2.currentTimeMillis
import app.util2.formatMinuteSecond
import app.util2.setDebouncedClickListener
import app.util2.toTimestamp

class FreeGiftsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once in init; setDataAndUI does nothing while it is null.
     */
    private var binding: ViewFreeGiftsBinding? = null
    private var scope: AndroidScope? = null
    private var countdown: Interval? = null
    private var roomId: String? = null
    /**
     * Becomes true only when the countdown ends or none is needed; the container click sends a
     * claim only while it is true.
     */
    private var canClaim = false

    init {
        // Stays hidden until a fetch reports an open gift.
        visibility = View.GONE
        binding = ViewFreeGiftsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setDataAndUI(data: FreeGiftsModel) {
        val binding = binding ?: return
        // Gift image
        val imageView = binding.ivAvatar
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(data.giftUrl).target(imageView).build()
        )
        // remainTime becomes an absolute end time; a time already passed goes straight to the
        // claimable state.
        val endCountdown = data.remainTime.toTimestamp()
        if (endCountdown > currentTimeMillis()) {
            canClaim = false
            cancelCountdown()
            // The last argument is the whole seconds left, truncated: 90,500 ms ahead gives 90.
            // Any earlier countdown is cancelled first, so only one ticks.
            countdown = Interval(1, 1, TimeUnit.SECONDS, (endCountdown - currentTimeMillis()) / 1000)
                .subscribe { remaining ->
                    binding.tvMessage.text = formatMinuteSecond(remaining)
                }
                .finish {
                    binding.tvMessage.text = "可领取"
                    canClaim = true
                    // Re-fetches without claiming, so the view refreshes its state once the wait
                    // is over.
                    fetchGifts()
                }.apply {
                    start()
                }
        } else {
            canClaim = true
            cancelCountdown()
            binding.tvMessage.text = "可领取"
        }
    }

    private fun cancelCountdown() {
        countdown?.cancel()
        countdown = null
    }

    private fun fetchGifts(isGet: Int = 0) {
        // Cancelling the previous request means only the latest response is applied.
        scope?.cancel()
        scope = this.OooOo00 {
            val data = Post<FreeGiftsModel>("api/v2/freeGift/get") {
                json("roomId" to roomId, "userId" to UserConfig.userModel.id, "isGet" to isGet)
            }.await()

            // A closed feature or a blank gift id hides the view and stops any countdown.
            if (data.isOpen != 1 || data.giftId.isBlank()) {
                cancelCountdown()
                this@FreeGiftsView.visibility = View.GONE
            } else {
                this@FreeGiftsView.visibility = View.VISIBLE
                setDataAndUI(data)
            }
        }
    }

    /**
     * Every request sends the roomId captured here.
     */
    fun bind() {
        roomId = VoiceViewManager.roomId

        fetchGifts()

        binding?.container?.setDebouncedClickListener {
            // 可以领取
            if (!canClaim) return@setDebouncedClickListener

            // isGet = 1 asks to claim, and the response is handled like any fetch, so it may
            // restart the countdown or hide the view.
            fetchGifts(isGet = 1)
        }
    }

    /**
     * Stops the pending request and the countdown; visibility and text stay as they were.
     */
    fun release() {
        scope?.cancel()
        cancelCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
