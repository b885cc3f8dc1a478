/*
 * Draws a blurred crop of a caller-supplied bitmap behind this frame layout's children, with a
 * gradient drawable painted over the blur. setBlur stores the source and drops any cached blurred
 * copy. dispatchDraw then blurs the source once, using the processor built in each constructor,
 * and caches the result. It picks the source rectangle from showType and draws the blur and
 * gradient before the children. With no source, or if drawing throws, only the gradient is
 * painted; detaching recycles and clears both bitmaps.
 */
package me.ktx.helper.widget.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import blur.BlurBuilder
import image.BitmapProcessor
import me.ktx.helper.R
import me.ktx.helper.widget.alpha.UIFrameLayout

class BlurringFrameLayout : UIFrameLayout {

    private var sourceBitmap: Bitmap? = null

    private var blurredBitmap: Bitmap? = null

    private var showType: Int = 0

    //绘制区域
    private val srcRect = Rect()
    private val dstRect = Rect()

    private var blurProcessor: BitmapProcessor? = null

    private var roomGradient: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.dialog_room_bg_gradient)

    constructor(context: Context?) : super(context) {
        initBlur()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBlur()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBlur()
    }

    private fun initBlur() {
        blurProcessor = BlurBuilder.from(context)
            .algorithm(1003)
            .mode(2)
            .radius(15)
            .sampleFactor(0.5f)
            .build()
    }

    /**
     * showType : 0:底部剪切 1:居中剪切 2:左侧剪切
     */
    fun setBlur(blurredBitmap: Bitmap?, showType: Int = 0, mRoomGradient: Drawable? = null) {
        // Recycles the old blurred result unless it is the very object passed in, then clears the
        // cache so the next draw blurs the new source.
        if (this.blurredBitmap !== blurredBitmap) this.blurredBitmap?.recycle()
        this.blurredBitmap = null
        sourceBitmap = blurredBitmap
        // A null argument keeps the current gradient, so this call can replace the gradient but
        // never remove it.
        mRoomGradient?.apply {
            this@BlurringFrameLayout.roomGradient = mRoomGradient
        }
        this.showType = showType
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        try {
            if (sourceBitmap != null && roomGradient != null) {
                // The blur runs only on the first draw after setBlur; later draws reuse the cached
                // bitmap.
                if (blurredBitmap == null) {
                    blurredBitmap = blurProcessor!!.apply(sourceBitmap!!)
                }
                //切块
                if (showType == 1) {
                    // Center crop, for example a 1000 px wide source in a 600 px view gives left
                    // 200, so columns 200 to 800 are drawn one to one.
                    val left =
                        sourceBitmap!!.width / 2 - width / 2
                    val top = sourceBitmap!!.height / 2 - height / 2
                    srcRect.set(
                        left,
                        top,
                        left + width,
                        top + height
                    )//绘制图片的区域
                    dstRect.set(0, 0, width, height)
                } else if (showType == 2) {
                    //计算左侧缩进多少
                    val offset = sourceBitmap!!.width - width;
                    // Keeps the right-most view-width columns over the full height; for a 1000 px
                    // source and 600 px view the offset is 400, so columns 400 to 1000 are used.
                    srcRect.set(offset, 0, sourceBitmap!!.width, sourceBitmap!!.height)
                    dstRect.set(0, 0, width, height)
                } else {
                    // 绘制图片剪切位置 [0,y,w,H]
                    val cutHeight = sourceBitmap!!.height - height
                    // Bottom crop, for example a source 800 high in a 300 px view gives cutHeight
                    // 500, so rows 500 to 800 at full width are stretched to fit the view.
                    srcRect.set(0, cutHeight, sourceBitmap!!.width, sourceBitmap!!.height)
                    //绘制图片的区域
                    dstRect.set(0, 0, width, height)
                }
                roomGradient?.setBounds(0, 0, width, height)

                canvas.run {
                    // An offscreen layer bounded to the view lets the gradient composite over the
                    // blur before restore merges the result onto the canvas.
                    saveLayer(
                        0f,
                        0f,
                        this@BlurringFrameLayout.width.toFloat(),
                        this@BlurringFrameLayout.height.toFloat(),
                        null
                    )
                    scale(1f, 1f)
                    drawBitmap(blurredBitmap!!, srcRect, dstRect, null)
                    roomGradient?.draw(this)
                    restore()
                }
            } else {
                roomGradient?.setBounds(0, 0, width, height)
                roomGradient?.draw(canvas)
            }
        } catch (e: Exception) {
            roomGradient?.setBounds(0, 0, width, height)
            roomGradient?.draw(canvas)
        }
        // Runs after the background so the children are drawn on top of the blur and gradient.
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both bitmaps are recycled here, so a view attached again draws only the gradient until
        // setBlur supplies a new bitmap.
        sourceBitmap?.recycle()
        blurredBitmap?.recycle()
        sourceBitmap = null
        blurredBitmap = null
    }
}
