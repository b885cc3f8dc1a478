/*
 * Abstract data binding for a gift-usage row. It holds the root UILinearLayout passed in by a
 * subclass and a public GiftSendAndGetListModel field for the row's data.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.GiftSendAndGetListModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemWalletGiftUseInfoBinding extends ViewDataBinding {

    public final me.ktx.helper.widget.alpha.UILinearLayout rootLayout;

    /**
     * This class never assigns the field. The code that binds the row sets it.
     */
    public GiftSendAndGetListModel model;

    public ItemWalletGiftUseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, UILinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
