// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a list popup (see
// ListPopupView).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterListPopupView extends CenterPopupView {
    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public CenterListPopupView(Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        ListPopupView.build(this, title, data, iconIds, selectListener, Gravity.CENTER, XPopupUtils.getScreenWidth(getContext()) * 4 / 5);
    }
}
