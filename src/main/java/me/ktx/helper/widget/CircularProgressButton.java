/*
 * Image button that draws a circular progress ring over its content. The constructor reads stroke
 * widths, colors, an optional two-color gradient and the starting progress from styled attributes.
 * onMeasure fits a square arc rectangle inside the padding and applies the gradient shader. onDraw
 * paints a full background circle, then the progress arc. Setters change a paint or the progress
 * and invalidate to redraw. arcBounds is created only in onMeasure, so a measure pass must come
 * before any draw.
 */
package me.ktx.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import me.ktx.helper.R;

/**
 * 可设置进度的圆形进度条按钮
 */
public class CircularProgressButton extends AppCompatImageButton {

    /**
     * These square bounds are shared by both arcs and rebuilt on every measure pass.
     */
    public RectF arcBounds;
    public Paint backPaint;
    public Paint progPaint;

    /**
     * Gradient colors for the progress arc; while null, the solid progress color is used.
     */
    public int[] gradientColors;

    public int progress;
    /**
     * This progress count maps to a full circle, so progress 15 of 15 sweeps 360 degrees.
     */
    public int progressTotal = 15;

    // 圆形进度条按钮 构造方法

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressButton(Context context, @Nullable AttributeSet attrs, int style) {
        super(context, attrs, style);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressButton);
        // 初始化 进度条 画笔
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // 设置 背景色 和 粗细
        backPaint.setStrokeWidth(typeArray.getDimension(R.styleable.CircularProgressButton_backWidth, 10));
        backPaint.setColor(typeArray.getColor(R.styleable.CircularProgressButton_backColor, Color.LTGRAY));
        // 初始化 进度画笔
        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        // 设置 进度颜色 和 粗细
        progPaint.setStrokeWidth(typeArray.getDimension(R.styleable.CircularProgressButton_progWidth, 10));
        progPaint.setColor(typeArray.getColor(R.styleable.CircularProgressButton_progColor, Color.BLUE));
        // 渐变色
        int progStartColor = typeArray.getColor(R.styleable.CircularProgressButton_progStartColor, -1);
        int progFirstColor = typeArray.getColor(R.styleable.CircularProgressButton_progFirstColor, -1);
        if (progStartColor != -1 && progFirstColor != -1) {
            gradientColors = new int[]{progStartColor, progFirstColor};
        }
        progress = typeArray.getInteger(R.styleable.CircularProgressButton_progress, 0);
        typeArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 去除 边距
        int measureWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int measureHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // 宽高中较小值 为 直径
        int diameter = (int) ((measureWidth > measureHeight ? measureHeight : measureWidth)
                - (backPaint.getStrokeWidth() > progPaint.getStrokeWidth() ?
                backPaint.getStrokeWidth() : progPaint.getStrokeWidth()));
        // measureWidth 、measureHeight 减去 直径 得 较小值 的半圆，加上 paddingLeft、paddingTop 得 直径边界坐标
        int left = (measureWidth - diameter) / 2 + getPaddingLeft();
        // Continuing the example with padding 8: left = (200-148)/2+8 = 34 and top = (160-148)/2+8
        // = 14, which centres the square.
        int top = (measureHeight - diameter) / 2 + getPaddingTop();
        // 两条圆弧 画笔宽度一般 相同，画线边界
        arcBounds = new RectF(left, top, left + diameter, top + diameter);

        // 设置渐变色
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs vertically from y = 0 to y = measured width and mirrors beyond it.
            progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                    gradientColors, null, Shader.TileMode.MIRROR));
        }
    }

    /**
     * The progress arc starts at 275 degrees, just past 12 o'clock (270). Its sweep uses integer
     * math, progress*360/progressTotal, e.g. 7 of 15 gives 2520/15 = 168 degrees.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 先画背景
        canvas.drawArc(arcBounds,
                0, 360, false, backPaint);
        // 再画进度
        canvas.drawArc(arcBounds,
                275, progress * 360 / progressTotal, false, progPaint);
    }

    // background color
    public void setBackColor(@ColorRes int background_color) {
        // Takes a color resource id, which is resolved through the context; it is not a color
        // value.
        backPaint.setColor(ContextCompat.getColor(getContext(), background_color));
        invalidate();
    }
    // background width
    public void setBackWidth(int background_width) {
        // Only redraws, so arcBounds keeps the old stroke allowance until the next measure.
        backPaint.setStrokeWidth(background_width);
        invalidate();
    }
    // progress color
    public void setProgColor(@ColorRes int progress_color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), progress_color));
        // The shader is cleared because a gradient set earlier would otherwise cover the solid
        // color.
        progPaint.setShader(null);
        invalidate();
    }
    // gradient colors
    public void setProgColor(@ColorRes int[] progress_colors) {
        // Fewer than two colors leaves the paint unchanged, since a LinearGradient needs at least
        // two.
        if (progress_colors == null || progress_colors.length < 2) {
            return;
        }
        gradientColors = new int[progress_colors.length];
        for (int index = 0; index < progress_colors.length; index++) {
            gradientColors[index] = ContextCompat.getColor(getContext(), progress_colors[index]);
        }
        // Before the first layout the measured width is 0; the next onMeasure rebuilds this shader
        // from the stored gradientColors.
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(),
                gradientColors, null, Shader.TileMode.MIRROR));
        invalidate();
    }
    // progress width
    public void setProgWidth(int progress_width) {
        progPaint.setStrokeWidth(progress_width);
        invalidate();
    }
    public int getProgress() {
        return progress;
    }
    // progress
    public void setProgress(int progress) {
        // The value is not clamped to 0..progressTotal.
        this.progress = progress;
        invalidate();
    }
    public void setProgressTotal(int pgTotal) {
        // This does not invalidate, so the new total shows on the next redraw; it must be nonzero
        // because onDraw divides by it.
        this.progressTotal = pgTotal;
    }

}
