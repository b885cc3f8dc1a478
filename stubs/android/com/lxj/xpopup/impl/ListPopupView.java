// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the list popups (centre,
// bottom, attached): an optional title over one row a choice; a tap reports the choice and
// dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

final class ListPopupView {
    private ListPopupView() {
    }

    static void build(BasePopupView popup, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener, int gravity, int width) {
        Context c = popup.getContext();
        int pad = XPopupUtils.dp2px(c, 14f);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(c, 10f));
        list.setBackground(bg);
        if (title != null && title.length() > 0) {
            TextView t = new TextView(c);
            t.setText(title);
            t.setTextColor(0xFF999999);
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, pad);
            list.addView(t);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(c);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                ImageView icon = new ImageView(c);
                icon.setImageResource(iconIds[i]);
                row.addView(icon);
            }
            TextView t = new TextView(c);
            t.setText(data[i]);
            t.setTextColor(0xFF333333);
            row.addView(t);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popup.popupInfo == null || popup.popupInfo.autoDismiss) popup.dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(c);
        scroll.addView(list);
        popup.addView(scroll, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }
}
