/*
 * Base type for an emoji item that shows a plain string: it exposes the root linear layout and the
 * text variable for a subclass to fill.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemEmojiItemStrBinding extends ViewDataBinding {
    @NonNull
    public final UILinearLayout rootLayout;
    public String text;

    public ItemEmojiItemStrBinding(Object _bindingComponent, View _root, int _localFieldCount, UILinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
