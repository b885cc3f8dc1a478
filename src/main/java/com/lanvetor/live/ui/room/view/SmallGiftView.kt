/*
 * Plays a one-shot gift animation at the centre of the screen, then flies one copy of the gift to
 * each seat. Construction stacks one hidden 70dp copy per SeatOffsetModel at the centre, plus a
 * tagged 200dp animated image. When that animation ends, the tagged view is removed, and every
 * copy becomes visible and moves to its seat's x and y.
 */
package com.lanvetor.live.ui.room.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import coil.load
import coil.request.CachePolicy
import coil.request.onAnimationEnd
import coil.request.repeatCount
import com.lanvetor.live.models.event.SeatOffsetModel
import app.util2.dp2px

class SmallGiftView(
    private val giftUrl: String,
    private val seatOffsetModels: List<SeatOffsetModel>,
    context: Context,
) : FrameLayout(context) {
    private var seatViews: MutableList<Pair<ImageView, SeatOffsetModel>> = mutableListOf()
    /**
     * Taken from the display rather than from this view's size, so the centring matches the screen
     * only when this view fills the screen.
     */
    private val centerX = resources.displayMetrics.widthPixels / 2
    private val centerY = resources.displayMetrics.heightPixels / 2

    init {
        seatViews.clear()
        // Half of 70dp is subtracted so the image's centre sits at the centre point. For example,
        // a width of 1080 with 35dp as 105px gives a left edge of 435.
        val startLeft = centerX - dp2px(35f) //小礼物的图片尺寸 70*70
        val startTop = centerY - dp2px(35f)
        seatOffsetModels.forEach { seatOffsetModel ->
            val imgGift = ImageView(context).apply {
                alpha = 0f
                load(giftUrl)
                layoutParams = LayoutParams(dp2px(70f), dp2px(70f))
                x = startLeft.toFloat()
                y = startTop.toFloat()
            }
            addView(imgGift)
            seatViews.add(imgGift to seatOffsetModel)
        }
        //播放礼物动画图片
        val imgPlayGift = ImageView(context).apply {
            load("https://file.cdn-host.example/mobile/img_small_gift.webp") {
                memoryCachePolicy(CachePolicy.ENABLED)
                // No repeats, so playback ends once, and that end triggers the move to the seats.
                repeatCount(0)
                onAnimationEnd { onPlayGiftEnd() }
            }
            tag = "playGift"
            layoutParams = LayoutParams(dp2px(200f), dp2px(200f))
            x = (centerX - dp2px(100f)).toFloat()
            y = (centerY - dp2px(120f)).toFloat()
        }
        addView(imgPlayGift)
    }

    private fun onPlayGiftEnd() {
        animateToSeats()
    }


    private fun animateTo(imgGiftView: ImageView, offsetX: Float, offsetY: Float) {
        // X and Y set absolute positions within this view, so the seat model's x and y are
        // targets, not deltas.
        val animX = ObjectAnimator.ofFloat(imgGiftView, X, offsetX)
        val animY = ObjectAnimator.ofFloat(imgGiftView, Y, offsetY)
        AnimatorSet().apply {
            playTogether(animX, animY)
            duration = 1000L
            interpolator = FastOutSlowInInterpolator()
        }.start()
    }

    private fun animateToSeats() {
        //删除播放礼物动画的view
        removeViewByTag("playGift")
        seatViews.forEach { (imgGiftView, seatOffsetModel) ->
            imgGiftView.alpha = 1f
            animateTo(imgGiftView, seatOffsetModel.x, seatOffsetModel.y)
        }
    }

    /**
     * Removes only the first child whose tag equals the given one, and does nothing when no child
     * matches.
     */
    fun removeViewByTag(tag: String) {
        val startIndex = run {
            val childCount = childCount
            var startIndex = -1
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view.tag == tag) {
                    startIndex = i
                    break
                }
            }
            startIndex
        }

        if (startIndex != -1) {
            removeViewAt(startIndex)
        }
    }
}
