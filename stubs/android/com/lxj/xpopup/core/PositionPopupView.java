// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup at the Builder's
// offsetX/offsetY from the window's top-left (centred horizontally if asked).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        boolean center = popupInfo != null && popupInfo.isCenterHorizontal;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (center ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        if (popupInfo != null) {
            lp.leftMargin = popupInfo.offsetX;
            lp.topMargin = popupInfo.offsetY;
        }
        return lp;
    }
}
