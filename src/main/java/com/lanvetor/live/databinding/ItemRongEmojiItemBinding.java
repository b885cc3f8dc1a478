/*
 * Abstract binding for an emoji item that exposes the id-mapped itemRoot layout and keeps the
 * Emote model field that the subclass's setter assigns.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.Emote;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemRongEmojiItemBinding extends ViewDataBinding {

    public Emote mEmote;
    public final UILinearLayout itemRoot;

    public ItemRongEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UILinearLayout itemRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
    }
}
