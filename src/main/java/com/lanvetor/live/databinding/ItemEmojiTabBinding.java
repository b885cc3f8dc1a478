/*
 * Base type for an emoji tab: it exposes the root frame and an EmojiTabModel variable, which a
 * concrete subclass binds to the tab's views.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.EmojiTabModel;

public abstract class ItemEmojiTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    public EmojiTabModel model;

    public ItemEmojiTabBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
