// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a list popup (see
// ListPopupView).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachListPopupView extends AttachPopupView {
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        ListPopupView.build(this, title, data, iconIds, selectListener, Gravity.TOP | Gravity.START, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
