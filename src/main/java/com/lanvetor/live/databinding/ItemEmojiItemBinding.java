/*
 * Base type for an emoji item: it exposes the root linear layout and an Emote variable, which a
 * concrete subclass fills and binds.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.Emote;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemEmojiItemBinding extends ViewDataBinding {
    @NonNull
    public final UILinearLayout rootLayout;
    public Emote emote;

    public ItemEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, UILinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
