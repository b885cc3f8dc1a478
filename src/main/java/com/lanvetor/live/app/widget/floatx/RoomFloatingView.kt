/*
 * Shows a room cover image inside this FrameLayout and spins it while the view is attached. The
 * layout binding is inflated in init, so it exists before setData loads the cover through Coil.
 * Attaching and detaching start and tear down an endless rotation on that same image view.
 */
package com.lanvetor.live.app.widget.floatx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.lanvetor.live.databinding.LayoutRoomFloatingBinding
import com.lanvetor.live.models.RoomGetModel
import coil.Coil
import coil.request.ImageRequest
import app.util2.logTrace

class RoomFloatingView : FrameLayout {

    private var binding: LayoutRoomFloatingBinding? = null

    private var rotateAnimation: RotateAnimation? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        "onAttachedToWindow".logTrace()
        // The animation is built only when null, and detaching clears it, so each reattach creates
        // a fresh one.
        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(
                0f, 360f,
                android.view.animation.Animation.RELATIVE_TO_SELF,
                0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                // 设置动画播放的时长10秒
                duration = 10 * 1000L
                fillAfter = true
                repeatMode = Animation.RESTART
                //动画播放的插值器，这里使用匀速
                interpolator = LinearInterpolator()
                // INFINITE with RESTART begins again at 0 degrees after each 10-second turn. With
                // the linear interpolator, the spin reads as a steady 36 degrees per second.
                repeatCount = Animation.INFINITE
            }
        }
        binding?.imageViewFx?.startAnimation(rotateAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        "onDetachedFromWindow".logTrace()
        // Cancelling stops the running spin, so the detached image view keeps no active animation.
        rotateAnimation?.cancel()
        rotateAnimation = null
    }

    fun setData(data: RoomGetModel?) {
        // Null data or a null or blank roomId returns early and leaves the previous image in
        // place. A non-blank roomId still requests coverImg, even when coverImg is null.
        if (data?.roomId.isNullOrBlank()) {
            return
        }
        binding?.imageViewFx?.apply {
            val imageView = this
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(data?.coverImg)
                    .target(imageView)
                    .build()
            )
        }

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = LayoutRoomFloatingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )


    }

}
