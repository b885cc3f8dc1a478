/*
 * Text view whose borders, dividers, corner radius and shadow are held by a Telemetry delegate
 * created in every constructor. Drawing runs the superclass first, then lets the delegate paint
 * dividers and border over the content. Measuring lets the delegate adjust the specs before and
 * after the superclass pass. Setters forward to the delegate; those for border and divider values
 * also call invalidate so the next draw picks up the change, while the radius, shadow, outer color
 * and outline setters only forward.
 */
package me.ktx.helper.widget.alpha;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.ColorInt;

import view.BorderStylable;
import view.Telemetry;

public class UITextView extends UIAlphaTextView implements BorderStylable {
    /**
     * Created in initShapeDelegate from every constructor, so it is non-null once construction
     * finishes; every getter and setter here dereferences it.
     */
    public Telemetry shapeDelegate;

    public UITextView(Context context) {
        super(context);
        initShapeDelegate(context, null, 0);
    }

    public UITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShapeDelegate(context, attrs, 0);
    }

    public UITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShapeDelegate(context, attrs, defStyleAttr);
    }

    private void initShapeDelegate(Context context, AttributeSet attrs, int defStyle) {
        shapeDelegate = new Telemetry(context, attrs, defStyle, this);
        // Turns off the alpha changes UIAlphaTextView applies when pressed or disabled.
        setChangeAlphaWhenPress(false);
        setChangeAlphaWhenDisable(false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Super draws the content first so dividers and border land on top of it; any exception in
        // this pass is logged rather than thrown out of drawing.
        try {
            super.dispatchDraw(canvas);
            shapeDelegate.drawDividers(canvas, getWidth(), getHeight());
            shapeDelegate.drawBorder(canvas);
        }catch (Exception exception){
            Log.e("UITextView", "dispatchDraw error", exception);
        }
    }

    public int getHideRadiusSide() {
        return shapeDelegate.getHideRadiusSide();
    }

    public int getRadius() {
        return shapeDelegate.getRadius();
    }

    public float getShadowAlpha() {
        return shapeDelegate.getShadowAlpha();
    }

    @Override
    public int getShadowColor() {
        return shapeDelegate.getShadowColor();
    }

    public int getShadowElevation() {
        return shapeDelegate.getShadowElevation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The delegate may rewrite the incoming specs before the first measure pass.
        int initWidthMeasureSpec = shapeDelegate.measureWidthSpec(widthMeasureSpec);
        int initHeightMeasureSpec = shapeDelegate.measureHeightSpec(heightMeasureSpec);
        super.onMeasure(initWidthMeasureSpec, initHeightMeasureSpec);
        // After the first pass the delegate derives specs from the measured size; a second super
        // pass runs only when either spec changed, so the common case measures once.
        final int widthMeasureSpecAfterShadow = shapeDelegate.correctWidthSpec(initWidthMeasureSpec, getMeasuredWidth());
        final int newHeightMeasureSpec = shapeDelegate.correctHeightSpec(initHeightMeasureSpec, getMeasuredHeight());
        if (initWidthMeasureSpec != widthMeasureSpecAfterShadow
                || initHeightMeasureSpec != newHeightMeasureSpec) {
            super.onMeasure(widthMeasureSpecAfterShadow, newHeightMeasureSpec);
        }
    }

    @Override
    public void setBorderColor(@ColorInt int borderColor) {
        shapeDelegate.setBorderColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        shapeDelegate.setBorderWidth(borderWidth);
        invalidate();
    }

    public void setBottomDividerAlpha(int bottomDividerAlpha) {
        shapeDelegate.setBottomDividerAlpha(bottomDividerAlpha);
        invalidate();
    }

    /**
     * Forwards without calling invalidate, like the radius, shadow, outer color and outline
     * setters.
     */
    public void setHideRadiusSide(int hiddenRadiusSide) {
        shapeDelegate.setHideRadiusSide(hiddenRadiusSide);
    }

    public void setLeftDividerAlpha(int leftDividerAlpha) {
        shapeDelegate.setLeftDividerAlpha(leftDividerAlpha);
        invalidate();
    }

    public void setOuterNormalColor(int outerNormalColor) {
        shapeDelegate.setOuterNormalColor(outerNormalColor);
    }

    public void setOutlineExcludePadding(boolean outlineExcludePadding) {
        shapeDelegate.setOutlineExcludePadding(outlineExcludePadding);
    }

    public void setRadius(int radius) {
        shapeDelegate.setRadius(radius);
    }

    public void setRightDividerAlpha(int rightDividerAlpha) {
        shapeDelegate.setRightDividerAlpha(rightDividerAlpha);
        invalidate();
    }

    public void setShadowAlpha(float shadowAlpha) {
        shapeDelegate.setShadowAlpha(shadowAlpha);
    }

    public void setShadowColor(int shadowColor) {
        shapeDelegate.setShadowColor(shadowColor);
    }

    public void setShadowElevation(int elevation) {
        shapeDelegate.setShadowElevation(elevation);
    }

    public void setShowBorderOnlyBeforeL(boolean showBorderOnlyBeforeL) {
        shapeDelegate.setShowBorderOnlyBeforeL(showBorderOnlyBeforeL);
        invalidate();
    }

    public void setTopDividerAlpha(int topDividerAlpha) {
        shapeDelegate.setTopDividerAlpha(topDividerAlpha);
        invalidate();
    }
}
