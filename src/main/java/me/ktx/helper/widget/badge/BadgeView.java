/*
 * Small view that paints a badge: a background shape picked by the shape field, filled with
 * backgroundPaint, with badgeCount centred on it in textPaint. Both paints and the wrap-content
 * FrameLayout params carrying gravity are built once in initPaints, so later changes to textColor,
 * backgroundColor or gravity reach neither unless initPaints runs again. onDraw reads the measured
 * size on each call.
 */
package me.ktx.helper.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    // badge shape: 1 circle (default), 2 rect, 3 oval, 4 round rect, 5 square
    public int shape = 1;
    public int textColor = Color.WHITE;
    public int backgroundColor = Color.RED;
    public String badgeCount = "";
    public int gravity = Gravity.TOP | Gravity.RIGHT;
    public int offsetX = 0;
    public int offsetY = 0;
    public int badgeMargin = 0;
    public int badgePadding = 0;
    public boolean hidden = false;
    public int borderWidth = 0;
    public int animated = 0;
    public Paint textPaint, backgroundPaint;
    /**
     * Set to 1dp in pixels by initPaints.
     */
    public int strokeWidth;

    public BadgeView(Context context) {
        super(context);
        initPaints(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Uses the view's own context for density and rounds by adding 0.5 before truncating: 10dp at
     * density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public final int dpToPx(Context context, int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public final void initPaints(final Context context) {
        strokeWidth = dpToPx(context, 1);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is 10dp in pixels; centre alignment makes the x given to drawText the middle
        // of the text.
        textPaint.setTextSize(dpToPx(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Both dimensions wrap content, and gravity takes the value current at construction,
        // top-right by default.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = gravity;
        setLayoutParams(layoutParams);
    }

    public String getBadgeCount() {
        return badgeCount;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Text is centred vertically by placing the baseline below centre by half the text height
        // minus descent: ascent -9.3 and descent 2.4 give height 11.7 and a baseline 5.85 - 2.4 =
        // 3.45 px below centre.
        final float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Shape values other than 1 to 5 draw nothing.
        switch (shape) {
            case 1:
                // Radius is half the width in integer arithmetic, so a 25 px wide view gets radius
                // 12; the height plays no part.
                canvas.drawCircle(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f, getMeasuredWidth() / 2, backgroundPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2.0f,
                        getMeasuredHeight() / 2.0f + (textHeight / 2.0f - fontMetrics.descent),
                        textPaint);
                break;
            case 3:
                canvas.drawOval(rectF, backgroundPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2.0f,
                        getMeasuredHeight() / 2.0f + (textHeight / 2.0f - fontMetrics.descent),
                        textPaint);
                break;
            case 2:
                canvas.drawRect(rectF, backgroundPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2.0f,
                        getMeasuredHeight() / 2.0f + (textHeight / 2.0f - fontMetrics.descent),
                        textPaint);
                break;
            case 4:
                canvas.drawRoundRect(rectF, dpToPx(getContext(), 5), dpToPx(getContext(), 5), backgroundPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2.0f,
                        getMeasuredHeight() / 2.0f + (textHeight / 2.0f - fontMetrics.descent),
                        textPaint);
                break;
            case 5:
                // The square uses the smaller side from the top-left corner and text is centred in
                // it, not the whole view: a 40x30 view gives a 30x30 square with text at x 15.
                int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
                rectF = new RectF(0, 0, size, size);
                canvas.drawRect(rectF, backgroundPaint);
                canvas.drawText(badgeCount, size / 2.0f, (size / 2.0f) + (textHeight / 2.0f - fontMetrics.descent), textPaint);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
