/*
 * A plain view that paints a blurred crop of a supplied bitmap with a gradient on top, without
 * caching. Each onDraw blurs the stored bitmap anew, crops it by showType, draws the blur and
 * gradient, and then recycles that temporary result. Only showType 1 is treated specially, and
 * every other value takes the bottom crop. Without a bitmap, or on any exception, only the
 * gradient is drawn.
 */
package me.ktx.helper.widget.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import blur.BlurBuilder
import image.BitmapProcessor
import me.ktx.helper.R

class BlurringView : View {

    private var blurredBitmap: Bitmap? = null
    private var showType: Int = 0

    private var roomGradient: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.dialog_room_bg_gradient)

    //绘制区域
    private val srcRect = Rect()
    private val dstRect = Rect()

    private var blurProcessor: BitmapProcessor? = null

    constructor(context: Context?) : super(context) {
        initBlur()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBlur()
    }

    fun initBlur() {
        blurProcessor = BlurBuilder.from(context)
            .algorithm(1003)
            .mode(2)
            .radius(15)
            .sampleFactor(0.5f)
            .build()
    }

    /**
     * showType：0:底部剪切 1:居中剪切
     */
    fun setBlur(blurredBitmap: Bitmap?, showType: Int = 0, mRoomGradient: Drawable? = null) {
        // Keeps the given bitmap itself, unblurred; blurring happens in onDraw, and the previous
        // bitmap is not recycled here.
        this.blurredBitmap = blurredBitmap
        mRoomGradient?.apply {
            this@BlurringView.roomGradient = mRoomGradient
        }
        this.showType = showType
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stored bitmap is recycled on detach, so it must not be drawn elsewhere afterwards.
        blurredBitmap?.recycle()
        blurredBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            if (blurredBitmap != null && roomGradient != null) {
                // A fresh blurred bitmap is made on every draw and recycled after drawing.
                val reSmallBitmap = blurProcessor!!.apply(blurredBitmap!!)

                //切块
                if (showType == 1) {
                    // Center crop, for example a source 1000 wide in a 600 px view gives left 200,
                    // so columns 200 to 800 are used.
                    val left =
                        blurredBitmap!!.width / 2 - width / 2
                    val top = blurredBitmap!!.height / 2 - height / 2
                    srcRect.set(
                        left,
                        top,
                        left + width,
                        top + height
                    )//绘制图片的区域
                    dstRect.set(0, 0, width, height)
                } else {
                    // 绘制图片剪切位置 [0,y,w,H]
                    val cutHeight = blurredBitmap!!.height - height
                    // Bottom crop over full width, for example a height of 800 in a 300 px view
                    // gives rows 500 to 800.
                    srcRect.set(0, cutHeight, blurredBitmap!!.width, blurredBitmap!!.height)
                    //绘制图片的区域
                    dstRect.set(0, 0, width, height)
                }
                roomGradient?.setBounds(0, 0, width, height)

                // save and restore bracket the drawing, so the identity scale leaves the canvas
                // state unchanged for later drawing.
                canvas.save()
                canvas.scale(1f, 1f)
                canvas.drawBitmap(reSmallBitmap, srcRect, dstRect, null)
                roomGradient?.draw(canvas)
                canvas.restore()
                reSmallBitmap.recycle()
            } else {
                roomGradient?.setBounds(0, 0, width, height)
                roomGradient?.draw(canvas)
            }
        } catch (e: Exception) {
            roomGradient?.setBounds(0, 0, width, height)
            roomGradient?.draw(canvas)
        }
    }

}
