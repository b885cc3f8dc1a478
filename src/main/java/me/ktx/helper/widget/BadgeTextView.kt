/*
 * Draws a number badge: a TextView whose background is painted in onDraw as either a circle or a
 * rounded capsule, chosen by comparing the text length with circleShapeThreshold. Counts come in
 * through updateCount, which sets the text (capped as maxNumber+) and the visibility. onMeasure
 * then recomputes the shape and sizes the view from the text size plus the custom insets, and
 * onDraw paints the shape, an optional border and then the text on top. The custom paddingVertical
 * and paddingHorizontal are separate from View padding and grow to make room for border width and
 * shadow offset. Shadow settings reach the paint only once, in initView, so they must already be
 * set when it runs, as the XML constructor ensures.
 */
package me.ktx.helper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import me.ktx.helper.R
import kotlin.math.min

/**
 * 消息气泡控件，里面显示数字。有两种显示模式，一种是圆形，用于只有一个字符的场景。另一种是胶囊型的，背景
 * 有圆角，用于有两个字符或以上的场景。两个模式会切换自如，由文字长度和 circleShapeThreshold 控制。
 */
class BadgeTextView : androidx.appcompat.widget.AppCompatTextView {
    // 初始化时的文字长度。
    private var textLength = 0

    /**
     * Any assignment clears the text, and setting true first runs updateCount(0), which hides the
     * badge. With empty text and the default threshold, onMeasure picks the circle shape, so a
     * pinned badge made visible is a plain dot.
     */
    var pinMode = false
        set(pinMode) {
            if (pinMode) updateCount(0)
            this.text = ""
            field = pinMode
        }

    // 数字
    private var count = -1

    // 最大数量，超出会显示 max+
    var maxNumber = 99

    // 是否是圆形圆角。
    private var circleShape = true

    // 圆形阈值。文字长度不超过这个阈值时显示圆形，否则显示胶囊型。
    var circleShapeThreshold = 1

    private val paintBackground: Paint by lazy { createBackgroundPaint(this) }

    // 如果圆角不是圆形的，则圆角是 minOf(width, height) * radiusRatio 比值
    var radiusRatio = 0.5f
        set(value) {
            // Values of 1 or more are ignored and the previous ratio is kept. A ratio of 0.5 makes
            // capsule ends fully round, because the radius is half the shorter inner side.
            if (value < 1f) {
                field = value
            }
        }

    /**
     * Recomputed on every capsule draw in onDraw, so this initial value is never used for drawing.
     */
    private var roundCornerRadius = 0.5f
    var badgeBackgroundColor = Color.RED
        set(value) {
            field = value
            // Keeps the paint in step with the colour; reading paintBackground here creates the
            // paint on first use.
            paintBackground.color = value
        }
    var borderColor = Color.rgb(211, 47, 47)
        set(value) {
            field = value
            paintBorder.color = value
        }

    /**
     * Shadow colour, radius and offsets are applied to paintBackground only in initView, so later
     * assignments do not change the drawn shadow.
     */
    var badgeShadowColor = Color.argb(0x55, 0, 0, 0)
    var badgeShadowRadius = 0f
    var badgeShadowYOffset = 1.5f
        get() {
            // Reported as the stored value plus 0.5 when a shadow radius is set, and as 0
            // otherwise; for example, stored 1.5 with radius 3 reads as 2.0. The XML constructor
            // takes its default for this attribute through this getter.
            return if (badgeShadowRadius != 0f) {
                0.5f + field
            } else {
                0f
            }
        }
    /**
     * Reported like the Y offset: the stored value plus 0.5 when a shadow radius is set, else 0.
     */
    var badgeShadowXOffset = 0f
        get() {
            return if (badgeShadowRadius != 0f) {
                0.5f + field
            } else {
                0f
            }
        }

    /**
     * Inset of the drawn shape, not View padding. If the stored value does not exceed borderWidth
     * plus the shadow offset, those are added on top: stored 0 with border 2 and no shadow gives
     * 2, while stored 11 with border 2 stays 11.
     */
    var paddingVertical = 0
        get() {
            return if (field > borderWidth + badgeShadowYOffset) field
            else (field + borderWidth + badgeShadowYOffset).toInt()
        }

    /**
     * Same rule horizontally, using the X shadow offset.
     */
    var paddingHorizontal = 0
        get() {
            return if (field > borderWidth + badgeShadowXOffset) field
            else (field + borderWidth + badgeShadowXOffset).toInt()
        }

    private val drawShadow: Boolean
        get() {
            return badgeShadowRadius > 0f
        }

    private val drawBorder: Boolean
        get() {
            return borderWidth > 0f
        }

    private val paintBorder: Paint by lazy { createBorderPaint(this) }

    // 边框宽度
    var borderWidth = 0f
        set(value) {
            field = value
            paintBorder.strokeWidth = value
        }

    // 调试模式，绘制边框并打印日志
    var debug = false

    private val paintDebug: Paint by lazy { createDebugPaint() }

    /**
     * Filled by onMeasure and read only by the debug log.
     */
    private val textBounds = Rect()

    companion object {
        private fun createBackgroundPaint(badgeTextView: BadgeTextView): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = badgeTextView.badgeBackgroundColor
            }
        }

        private fun createBorderPaint(badgeTextView: BadgeTextView): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = badgeTextView.borderColor
            }
        }

        private fun createDebugPaint(): Paint {
            return Paint()
                .apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 5f
                    color = Color.LTGRAY
                }
        }
    }

    /**
     * Code-created badges get 4dp insets and no border or shadow, since those defaults are zero.
     */
    constructor(context: Context) : super(context) {
        paddingHorizontal = dpToPx(4.0f)
        paddingVertical = dpToPx(4.0f)

        initView()
    }

    /**
     * 初始化视图。从layout文件中引用本控件时，会执行用这个。
     *
     * @param context activity上下文
     * @param attrs attributes引用
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.BadgeTextView
        )
        circleShapeThreshold = a.getInteger(
            R.styleable.BadgeTextView_badge_circle_threshold,
            circleShapeThreshold
        )
        maxNumber = a.getInteger(R.styleable.BadgeTextView_badge_max_number, maxNumber)
        radiusRatio = a.getFloat(R.styleable.BadgeTextView_badge_round_corner_ratio, radiusRatio)
        badgeBackgroundColor = a.getColor(
            R.styleable.BadgeTextView_android_background,
            badgeBackgroundColor
        )
        paintBackground.color = badgeBackgroundColor
        paddingHorizontal = a.getDimensionPixelOffset(
            R.styleable.BadgeTextView_badge_padding_horizontal,
            dpToPx(4.0f)
        )
        paddingVertical = a.getDimensionPixelOffset(
            R.styleable.BadgeTextView_badge_padding_vertical,
            dpToPx(4.0f)
        )

        // Reading the paddings before the border width does no harm, because the padding getters
        // add border and shadow only when read.
        borderWidth = a.getDimensionPixelOffset(
            R.styleable.BadgeTextView_badge_border_width,
            dpToPx(borderWidth)
        ).toFloat()
        borderColor = a.getInteger(R.styleable.BadgeTextView_badge_border_color, borderColor)
        paintBorder.strokeWidth = borderWidth
        paintBorder.color = borderColor

        // The shadow radius is read before the offsets so that their getters, and the defaults
        // passed here, already see it; all of these must be set before initView configures the
        // shadow.
        badgeShadowRadius = a.getDimensionPixelOffset(
            R.styleable.BadgeTextView_badge_shadow_radius,
            dpToPx(badgeShadowRadius)
        ).toFloat()
        badgeShadowXOffset = a.getDimensionPixelOffset(
            R.styleable.BadgeTextView_badge_shadow_offset_x,
            dpToPx(badgeShadowXOffset)
        ).toFloat()
        badgeShadowYOffset = a.getDimensionPixelOffset(
            R.styleable.BadgeTextView_badge_shadow_offset_y,
            dpToPx(badgeShadowYOffset)
        ).toFloat()
        badgeShadowColor =
            a.getColor(R.styleable.BadgeTextView_badge_shadow_color, badgeShadowColor)
        debug = a.getBoolean(R.styleable.BadgeTextView_debug, false)

        a.recycle()
        // Runs last, so the shadow setup in initView sees every attribute read above.
        initView()
    }

    /**
     * 处理 view 的通用逻辑
     */

    private fun initView() {
        // 内容居中对齐。
        gravity = Gravity.CENTER

        // 气泡不会有换行。
        maxLines = 1

        // 背景改为动态绘制的，所以这里清空背景。
        background = null

        // 设置阴影，需要打开阴影绘制辅助变量
        if (drawShadow) {
            // Shapes drawn with a shadow layer need a software layer. The paint gets the shadow
            // once, from the values current at this point.
            setLayerType(View.LAYER_TYPE_SOFTWARE, paintBackground)
            paintBackground.setShadowLayer(
                badgeShadowRadius, badgeShadowXOffset, badgeShadowYOffset,
                badgeShadowColor
            )
        }
        textLength = text.length
    }


    // 手动更新计数
    fun updateCount(newCount: Int, showIfZero: Boolean = false) {
        // circleShape is worked out from the text after setText runs; onMeasure also recomputes
        // it from the new text.
        count = newCount
        // With maxNumber 99: 5 shows "5" (a circle at threshold 1), 150 shows "99+" (a capsule),
        // and 0 or -3 shows "0" and hides the badge unless showIfZero is true.
        when {
            newCount in 1..maxNumber -> {
                setText(newCount.toString())
                visibility = View.VISIBLE
            }
            newCount > maxNumber -> {
                setText("$maxNumber+")
                visibility = View.VISIBLE
            }
            newCount <= 0 -> {
                text = "0"
                visibility = if (!showIfZero) View.GONE else {
                    View.VISIBLE
                }

            }
        }
        // 根据当前文字长度更新是否为圆形气泡。
        circleShape = text.length <= circleShapeThreshold
    }


    // 转换单位
    fun dpToPx(dp: Float): Int {
        var pixels = dp
        try {
            // If resources cannot be read, the exception is swallowed and dp is returned as pixels
            // at density 1.
            pixels *= context.resources.displayMetrics.density
        } catch (_: Exception) {
        }
        // Adds 0.5 and then truncates to round: 4dp at density 1.5 is 6.0, giving 6, and at 2.625
        // it is 10.5, giving 11.
        return (pixels + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        if (debug) {
            canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paintDebug
            )
        }
        if (circleShape) {
            // The circle is centred, and its radius comes from the height alone, so horizontal
            // insets are ignored; height 40 with paddingVertical 11 gives radius 9.
            val radius = (this.height - paddingVertical * 2) / 2f
            canvas.drawCircle(
                width / 2f, height / 2f, radius,
                paintBackground
            )
            // The border is stroked over the fill with the same geometry; the stroke straddles the
            // edge, which the padding getters leave room for.
            if (drawBorder) {
                canvas.drawCircle(
                    width / 2f, height / 2f, radius,
                    paintBorder
                )
            }
        } else {
            // The radius is the shorter inner side times radiusRatio: a 60×40 view with both
            // insets 11 has an inner 38×18, so 18×0.5 = 9 gives fully round ends.
            roundCornerRadius =
                min(width - paddingHorizontal * 2, height - paddingVertical * 2) * radiusRatio
            canvas.drawRoundRect(
                paddingHorizontal.toFloat(),
                paddingVertical.toFloat(),
                (width - paddingHorizontal).toFloat(),
                (height - paddingVertical).toFloat(),
                roundCornerRadius,
                roundCornerRadius,
                paintBackground
            )
            if (drawBorder) {
                canvas.drawRoundRect(
                    paddingHorizontal.toFloat(),
                    paddingVertical.toFloat(),
                    (width - paddingHorizontal).toFloat(),
                    (height - paddingVertical).toFloat(),
                    roundCornerRadius,
                    roundCornerRadius,
                    paintBorder
                )
            }
        }

        // 部分系统 View 的默认行为：在 view 上绘制文字
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Recomputed here as well as in updateCount, so text set directly through setText still
        // gets the right shape before sizing.
        circleShape = text.length <= circleShapeThreshold

        val textHeight = textSize
        val textWidth = paint.measureText(this.text.toString()).toInt()
        paint.getTextBounds(this.text.toString(), 0, text.length, textBounds)
        // Spacing scales with text size and includes the custom inset: textSize 30 with
        // paddingVertical 11 gives 3.6+6+11 = 20.6, truncated to 20. desiredHeight is then 2×20+30
        // = 70, and a circle badge is also 70 wide.
        val verticalSpaceAroundText = (0.12f * textHeight + 6 + paddingVertical).toInt()
        // With paddingHorizontal 11 and textSize 30, this gives 7.2+8+11 = 26, so a capsule is the
        // text width plus 52.
        val horizontalSpaceAroundText = (0.24f * textHeight + 8 + paddingHorizontal).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // 气泡高度是固定的。
        val desiredHeight =
            ((2 * verticalSpaceAroundText) + textSize).toInt()
        // 气泡宽度，在圆形模式下和高度是一样的。在胶囊模式下是 2 * 水平边距 + 文字长度。
        val desiredWidth = if (circleShape) desiredHeight else textWidth + (2 * horizontalSpaceAroundText)
        // Only EXACTLY specs override the desired size; under AT_MOST the desired size is used
        // even when it exceeds the offered size.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = desiredWidth
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = desiredHeight
        }
        setMeasuredDimension(width, height)
        // The log goes to standard output, and it is the only place textBounds is used.
        if (debug) println(
            "🚀 onMeasure() minimumWidth: $minimumWidth, suggestedMinimumWidth: $suggestedMinimumWidth,"
                    + " minimumHeight: $minimumHeight, suggestedMinimumHeight: $suggestedMinimumHeight,"
                    + " verticalSpaceAroundText: $verticalSpaceAroundText, horizontalSpaceAroundText: "
                    + "$horizontalSpaceAroundText, textWidth: $textWidth, textHeight: $textHeight, rect "
                    + "width: ${textBounds.width()}, rect: height: ${textBounds.height()}"
                    + "padding: paddingStart: $paddingLeft, paddingTop: $paddingTop,"
                    + " desiredWidth: $desiredWidth, width: $width,"
                    + " desiredHeight: $desiredHeight, height: $height"
        )
    }

}
