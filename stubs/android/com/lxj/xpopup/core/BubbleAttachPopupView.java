// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): an attached popup drawn as a
// rounded bubble.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubble.setColor(0xFFFFFFFF);
        setBackground(bubble);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }
}
