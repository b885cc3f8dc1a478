/*
 * Reads corner radius, a side whose corners are hidden, border, four dividers, shadow and outline
 * insets from the UILayer attributes, then installs on the owning view an outline provider that
 * rounds its shape, clips it when there is a radius, and sets its elevation shadow. The owning
 * view calls drawDividers and then drawBorder after drawing its content, passing its own size to
 * the dividers. Outline-related setters re-apply the outline at once; border and divider setters
 * only change what the next draw paints.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.lang.ref.WeakReference;

import me.ktx.helper.R;

/**
 * Shape helper of the UI* views: corner radius (one side may stay square), border, the four
 * dividers and the elevation shadow, read from the UILayer attributes and applied to the owner
 * through its outline.
 */
public class Telemetry {
    /**
     * Values of ui_hideRadiusSide; in both outline and border the named side is pushed out by the
     * radius, and any other value rounds all four corners like NONE.
     */
    public static final int HIDE_RADIUS_SIDE_NONE = 0;
    public static final int HIDE_RADIUS_SIDE_TOP = 1;
    public static final int HIDE_RADIUS_SIDE_RIGHT = 2;
    public static final int HIDE_RADIUS_SIDE_BOTTOM = 3;
    public static final int HIDE_RADIUS_SIDE_LEFT = 4;

    /**
     * Held weakly, so the delegate alone does not keep the view alive; applyOutline and drawBorder
     * return quietly once it has gone.
     */
    private final WeakReference<View> owner;
    /**
     * Scratch Paint and RectF shared by drawDividers and drawBorder; each call sets style, color
     * and rect before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int radius;
    private int hideRadiusSide = HIDE_RADIUS_SIDE_NONE;
    private int borderColor;
    private int borderWidth;
    private int outerNormalColor;
    private int shadowElevation;
    private int shadowColor = Color.BLACK;
    /**
     * Becomes the outline alpha only while shadowElevation is above zero; otherwise the outline
     * alpha is 0 and no shadow shows.
     */
    private float shadowAlpha = 0.25f;
    private boolean outlineExcludePadding;
    private boolean showBorderOnlyBeforeL = true;
    private int outlineInsetLeft, outlineInsetTop, outlineInsetRight, outlineInsetBottom;

    // top, right, bottom, left
    private final int[] dividerSize = new int[4];
    private final int[] dividerColor = new int[4];
    private final int[] dividerInsetStart = new int[4];
    private final int[] dividerInsetEnd = new int[4];
    /**
     * Per-side factors from 0 to 255, set by the divider alpha setters, scaling the divider
     * color's own alpha at draw time.
     */
    private final int[] dividerAlpha = {255, 255, 255, 255};

    public Telemetry(Context context, AttributeSet attrs, int defStyle, View owner) {
        this.owner = new WeakReference<>(owner);
        // With no attributes and no default style the field defaults stand, but the outline is
        // still installed below.
        if (attrs != null || defStyle != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UILayer, defStyle, 0);
            // The current field values serve as defaults, so black and 0.25 survive when these
            // attributes are absent.
            shadowColor = a.getColor(R.styleable.UILayer_android_shadowColor, shadowColor);
            borderColor = a.getColor(R.styleable.UILayer_ui_borderColor, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.UILayer_ui_borderWidth, 0);
            radius = a.getDimensionPixelSize(R.styleable.UILayer_ui_radius, 0);
            hideRadiusSide = a.getInt(R.styleable.UILayer_ui_hideRadiusSide, HIDE_RADIUS_SIDE_NONE);
            outerNormalColor = a.getColor(R.styleable.UILayer_ui_outerNormalColor, 0);
            shadowElevation = a.getDimensionPixelSize(R.styleable.UILayer_ui_shadowElevation, 0);
            shadowAlpha = a.getFloat(R.styleable.UILayer_ui_shadowAlpha, shadowAlpha);
            outlineExcludePadding = a.getBoolean(R.styleable.UILayer_ui_outlineExcludePadding, false);
            showBorderOnlyBeforeL = a.getBoolean(R.styleable.UILayer_ui_showBorderOnlyBeforeL, true);
            outlineInsetLeft = a.getDimensionPixelSize(R.styleable.UILayer_ui_outlineInsetLeft, 0);
            outlineInsetTop = a.getDimensionPixelSize(R.styleable.UILayer_ui_outlineInsetTop, 0);
            outlineInsetRight = a.getDimensionPixelSize(R.styleable.UILayer_ui_outlineInsetRight, 0);
            outlineInsetBottom = a.getDimensionPixelSize(R.styleable.UILayer_ui_outlineInsetBottom, 0);
            dividerSize[0] = a.getDimensionPixelSize(R.styleable.UILayer_ui_topDividerHeight, 0);
            dividerColor[0] = a.getColor(R.styleable.UILayer_ui_topDividerColor, 0);
            dividerInsetStart[0] = a.getDimensionPixelSize(R.styleable.UILayer_ui_topDividerInsetLeft, 0);
            dividerInsetEnd[0] = a.getDimensionPixelSize(R.styleable.UILayer_ui_topDividerInsetRight, 0);
            dividerSize[1] = a.getDimensionPixelSize(R.styleable.UILayer_ui_rightDividerWidth, 0);
            dividerColor[1] = a.getColor(R.styleable.UILayer_ui_rightDividerColor, 0);
            dividerInsetStart[1] = a.getDimensionPixelSize(R.styleable.UILayer_ui_rightDividerInsetTop, 0);
            dividerInsetEnd[1] = a.getDimensionPixelSize(R.styleable.UILayer_ui_rightDividerInsetBottom, 0);
            dividerSize[2] = a.getDimensionPixelSize(R.styleable.UILayer_ui_bottomDividerHeight, 0);
            dividerColor[2] = a.getColor(R.styleable.UILayer_ui_bottomDividerColor, 0);
            dividerInsetStart[2] = a.getDimensionPixelSize(R.styleable.UILayer_ui_bottomDividerInsetLeft, 0);
            dividerInsetEnd[2] = a.getDimensionPixelSize(R.styleable.UILayer_ui_bottomDividerInsetRight, 0);
            dividerSize[3] = a.getDimensionPixelSize(R.styleable.UILayer_ui_leftDividerWidth, 0);
            dividerColor[3] = a.getColor(R.styleable.UILayer_ui_leftDividerColor, 0);
            dividerInsetStart[3] = a.getDimensionPixelSize(R.styleable.UILayer_ui_leftDividerInsetTop, 0);
            dividerInsetEnd[3] = a.getDimensionPixelSize(R.styleable.UILayer_ui_leftDividerInsetBottom, 0);
            a.recycle();
        }
        applyOutline();
    }

    /** Radius, hidden side and shadow go to the owner's outline; the owner clips to it. */
    private void applyOutline() {
        View view = owner.get();
        if (view == null) return;
        // The provider reads the fields each time the outline is asked for, so later changes only
        // need invalidateOutline; each call replaces the previous provider.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int w = v.getWidth(), h = v.getHeight();
                // Before layout the size is zero and no round rect is set, so there is no rounded
                // shape yet.
                if (w == 0 || h == 0) return;
                int left = outlineInsetLeft, top = outlineInsetTop;
                // Example: width 100, right inset 4 and right padding 6 with outlineExcludePadding
                // give right = 100 - 4 - 6 = 90.
                int right = w - outlineInsetRight, bottom = h - outlineInsetBottom;
                if (outlineExcludePadding) {
                    left += v.getPaddingLeft();
                    top += v.getPaddingTop();
                    right -= v.getPaddingRight();
                    bottom -= v.getPaddingBottom();
                }
                // The hidden side is pushed out by the radius, so its corners fall outside the view.
                switch (hideRadiusSide) {
                    // Example: radius 12 with TOP makes top -12, so the top corners round outside
                    // the view and its top edge looks square.
                    case HIDE_RADIUS_SIDE_TOP: top -= radius; break;
                    case HIDE_RADIUS_SIDE_RIGHT: right += radius; break;
                    case HIDE_RADIUS_SIDE_BOTTOM: bottom += radius; break;
                    case HIDE_RADIUS_SIDE_LEFT: left -= radius; break;
                    default: break;
                }
                outline.setRoundRect(left, top, right, bottom, radius);
                outline.setAlpha(shadowElevation > 0 ? shadowAlpha : 0f);
            }
        });
        // Clips only when corners are rounded; radius 0 leaves content unclipped.
        view.setClipToOutline(radius > 0);
        view.setElevation(shadowElevation);
        // The outline shadow color setters exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
        // invalidateOutline rebuilds the shape through the provider and invalidate redraws border
        // and dividers, which is why radius setters need no redraw from the caller.
        view.invalidateOutline();
        view.invalidate();
    }

    public void drawDividers(Canvas canvas, int w, int h) {
        paint.setStyle(Paint.Style.FILL);
        for (int side = 0; side < 4; side++) {
            // A side is skipped when its size is not positive or its color value is 0.
            if (dividerSize[side] <= 0 || dividerColor[side] == 0) continue;
            paint.setColor(dividerColor[side]);
            // setColor resets the alpha, so it is applied after: color alpha 200 with divider
            // alpha 128 gives 200 * 128 / 255 = 100.
            paint.setAlpha(Color.alpha(dividerColor[side]) * dividerAlpha[side] / 255);
            switch (side) {
                // Example for the top: w 200, insets 16 and 16 and height 1 give (16, 0, 184, 1);
                // the right and left sides run vertically from the start inset down to h minus the
                // end inset.
                case 0: rect.set(dividerInsetStart[0], 0, w - dividerInsetEnd[0], dividerSize[0]); break;
                case 1: rect.set(w - dividerSize[1], dividerInsetStart[1], w, h - dividerInsetEnd[1]); break;
                case 2: rect.set(dividerInsetStart[2], h - dividerSize[2], w - dividerInsetEnd[2], h); break;
                default: rect.set(0, dividerInsetStart[3], dividerSize[3], h - dividerInsetEnd[3]); break;
            }
            canvas.drawRect(rect, paint);
        }
    }

    public void drawBorder(Canvas canvas) {
        View view = owner.get();
        if (view == null || borderWidth <= 0 || borderColor == 0) return;
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view: width 4 gives a rect from 2 to width - 2.
        float half = borderWidth / 2f;
        rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
        // Same outward push as the outline, so the border's edge and corners on the hidden side
        // fall outside the view.
        switch (hideRadiusSide) {
            case HIDE_RADIUS_SIDE_TOP: rect.top -= radius; break;
            case HIDE_RADIUS_SIDE_RIGHT: rect.right += radius; break;
            case HIDE_RADIUS_SIDE_BOTTOM: rect.bottom += radius; break;
            case HIDE_RADIUS_SIDE_LEFT: rect.left -= radius; break;
            default: break;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * These measure hooks return the spec they are given, unchanged.
     */
    public int measureWidthSpec(int widthMeasureSpec) {
        return widthMeasureSpec;
    }

    public int measureHeightSpec(int heightMeasureSpec) {
        return heightMeasureSpec;
    }

    public int correctWidthSpec(int widthMeasureSpec, int measuredWidth) {
        return widthMeasureSpec;
    }

    public int correctHeightSpec(int heightMeasureSpec, int measuredHeight) {
        return heightMeasureSpec;
    }

    public int getHideRadiusSide() { return hideRadiusSide; }

    public int getRadius() { return radius; }

    public float getShadowAlpha() { return shadowAlpha; }

    public int getShadowColor() { return shadowColor; }

    public int getShadowElevation() { return shadowElevation; }

    /**
     * Border setters only store values; the owner must invalidate, as the UI* views do for the
     * border.
     */
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }

    public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }

    /**
     * Divider alpha takes effect on the next draw; nothing here invalidates the owner.
     */
    public void setTopDividerAlpha(int alpha) { dividerAlpha[0] = alpha; }

    public void setRightDividerAlpha(int alpha) { dividerAlpha[1] = alpha; }

    public void setBottomDividerAlpha(int alpha) { dividerAlpha[2] = alpha; }

    public void setLeftDividerAlpha(int alpha) { dividerAlpha[3] = alpha; }

    /**
     * Setters that touch the outline or shadow re-run applyOutline, which installs a new provider
     * and redraws the owner.
     */
    public void setHideRadiusSide(int hideRadiusSide) {
        this.hideRadiusSide = hideRadiusSide;
        applyOutline();
    }

    public void setOuterNormalColor(int outerNormalColor) { this.outerNormalColor = outerNormalColor; }

    public void setOutlineExcludePadding(boolean outlineExcludePadding) {
        this.outlineExcludePadding = outlineExcludePadding;
        applyOutline();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        applyOutline();
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
        applyOutline();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        applyOutline();
    }

    public void setShadowElevation(int elevation) {
        this.shadowElevation = elevation;
        applyOutline();
    }

    public void setShowBorderOnlyBeforeL(boolean showBorderOnlyBeforeL) {
        this.showBorderOnlyBeforeL = showBorderOnlyBeforeL;
    }
}
