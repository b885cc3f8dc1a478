/*
 * Builds a Telemetry from the view's own attributes once the superclass constructor finishes, and
 * routes border, radius and the overlay drawing through it. Overriding draw puts the overlay after
 * the image, since an image view has no children to dispatch. Radius changes take effect through
 * the outline Telemetry installs on this view.
 */
package me.ktx.helper.widget.alpha;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import view.BorderStylable;
import view.Telemetry;

/**
 * ImageView with the radius, border, divider and shadow settings of shapeDelegate, like
 * UITextView. Press and disable alpha changes are switched off once the delegate exists.
 */
public class UIImageView extends UIAlphaImageView implements BorderStylable {
    public Telemetry shapeDelegate;

    public UIImageView(Context context) {
        super(context);
        initShapeDelegate(context, null, 0);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShapeDelegate(context, attrs, 0);
    }

    public UIImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShapeDelegate(context, attrs, defStyleAttr);
    }

    private void initShapeDelegate(Context context, AttributeSet attrs, int defStyle) {
        // Created in every constructor after super, so shapeDelegate is still null while the
        // superclass constructor runs.
        shapeDelegate = new Telemetry(context, attrs, defStyle, this);
        setChangeAlphaWhenPress(false);
        setChangeAlphaWhenDisable(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Dividers and then the border are painted over the content.
        shapeDelegate.drawDividers(canvas, getWidth(), getHeight());
        shapeDelegate.drawBorder(canvas);
    }

    @Override
    public void setBorderColor(@ColorInt int borderColor) {
        shapeDelegate.setBorderColor(borderColor);
        // Telemetry only stores the color, so the view must redraw itself for the new border to
        // show.
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        shapeDelegate.setBorderWidth(borderWidth);
        invalidate();
    }

    /**
     * No invalidate here: Telemetry.setRadius re-applies the outline and invalidates the view
     * itself.
     */
    public void setRadius(int radius) {
        shapeDelegate.setRadius(radius);
    }

    public int getRadius() {
        return shapeDelegate.getRadius();
    }
}
