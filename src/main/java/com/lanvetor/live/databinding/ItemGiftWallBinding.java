/*
 * Base binding for a gift-wall item, holding the bound UILinearLayout and the current
 * PlayerGiftWallListModel, which an implementing class writes and reads.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.PlayerGiftWallListModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemGiftWallBinding extends ViewDataBinding {
    @NonNull
    public final UILinearLayout layout;
    /**
     * Starts null; the implementation's setModel assigns it.
     */
    public PlayerGiftWallListModel mModel;

    public ItemGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UILinearLayout layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
