/*
 * Abstract binding for a gift-number choice. It exposes the root layout, the number text and the
 * check text, and it holds the GiftNumberModel field that the subclass's setter assigns and
 * observes.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.ui.room.dialog.room.GiftNumberModel;

public abstract class ItemRoomBoxNumberBinding extends ViewDataBinding {

    public GiftNumberModel mGiftNumber;
    public final LinearLayout rootLayout;
    public final TextView text;
    public final TextView tvCheck;

    public ItemRoomBoxNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView text, TextView tvCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.text = text;
        this.tvCheck = tvCheck;
    }
}
