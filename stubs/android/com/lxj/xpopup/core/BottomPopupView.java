// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a sheet along the bottom of
// the window, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected ViewGroup.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (getPopupImplView() != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getPopupImplView().getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            getPopupImplView().setLayoutParams(lp);
        }
    }
}
