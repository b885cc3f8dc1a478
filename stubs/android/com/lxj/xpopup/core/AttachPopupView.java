// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup next to the view
// (or touch point) given by the Builder: below it, or above when asked or when it does not fit.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachPopupView extends BasePopupView {
    protected int defaultOffsetX = 0;
    protected int defaultOffsetY = 0;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    /** The anchor's rectangle on screen. */
    protected Rect anchorRect() {
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            return new Rect(loc[0], loc[1], loc[0] + popupInfo.atView.getWidth(), loc[1] + popupInfo.atView.getHeight());
        }
        if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x, y = (int) popupInfo.touchPoint.y;
            return new Rect(x, y, x, y);
        }
        return new Rect();
    }

    @Override
    protected void doAfterShow() {
        post(this::placeByAnchor);
    }

    protected void placeByAnchor() {
        if (popupInfo == null) return;
        Rect a = anchorRect();
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        int screenW = XPopupUtils.getScreenWidth(getContext()), screenH = XPopupUtils.getScreenHeight(getContext());
        int gapX = defaultOffsetX + popupInfo.offsetX, gapY = defaultOffsetY + popupInfo.offsetY;
        float x, y;
        PopupPosition pos = popupInfo.popupPosition;
        if (pos == PopupPosition.Left || pos == PopupPosition.Right) {
            x = pos == PopupPosition.Left ? a.left - w - gapX : a.right + gapX;
            y = a.centerY() - h / 2f + gapY;
        } else {
            boolean up = pos == PopupPosition.Top || (pos == null && a.bottom + h + gapY > screenH && a.top - h - gapY >= 0);
            y = up ? a.top - h - gapY : a.bottom + gapY;
            x = popupInfo.isCenterHorizontal ? a.centerX() - w / 2f + gapX : a.left + gapX;
        }
        setTranslationX(Math.max(0, Math.min(x, screenW - w)));
        setTranslationY(Math.max(0, y));
    }
}
