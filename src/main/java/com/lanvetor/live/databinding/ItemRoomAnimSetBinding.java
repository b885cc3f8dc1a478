/*
 * Abstract binding for a shield-setting item. It exposes the root linear layout as rootLayout and
 * holds the ShieldItemModel field, which the subclass's setter fills and registers for change
 * events.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.ShieldItemModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemRoomAnimSetBinding extends ViewDataBinding {

    public ShieldItemModel mShieldItem;
    public final UILinearLayout rootLayout;

    public ItemRoomAnimSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UILinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
