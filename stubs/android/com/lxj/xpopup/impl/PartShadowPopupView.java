// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a full-width popup that
// drops down below its anchor view (or up above it), the shadow covering the rest.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void placeByAnchor() {
        if (popupInfo == null) return;
        Rect a = anchorRect();
        boolean up = popupInfo.popupPosition == PopupPosition.Top;
        setTranslationY(up ? Math.max(0, a.top - getMeasuredHeight()) : a.bottom + popupInfo.offsetY);
    }
}
