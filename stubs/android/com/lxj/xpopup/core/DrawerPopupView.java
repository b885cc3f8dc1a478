// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a drawer along the left or
// right edge of the window, full height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, getPopupGravity());
    }
}
