/*
 * Video player that keeps the base GSY playback but swaps in the empty_control_video layout and
 * switches off surface touch gestures.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.lanvetor.live.R

@StabilityInferred(parameters = 1)
class LoginVideoPlay : StandardGSYVideoPlayer {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        //不需要双击暂停
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // Super runs first, then the three flags it may have set are cleared, so a drag on the
        // surface never turns into a seek, volume or brightness gesture.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不需要滑动的逻辑请忽略
        mChangePosition = false
        //不需要滑动的逻辑请忽略
        mChangeVolume = false
        //不需要滑动的逻辑请忽略
        mBrightness = false
    }
}
