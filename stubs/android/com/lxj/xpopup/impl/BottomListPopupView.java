// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a list popup (see
// ListPopupView).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        ListPopupView.build(this, title, data, iconIds, selectListener, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
