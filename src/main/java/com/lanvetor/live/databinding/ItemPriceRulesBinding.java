/*
 * Holds the PriceInfoModel that a price rule row displays; the concrete binding subclass fills the
 * views from it.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.PriceInfoModel;

public abstract class ItemPriceRulesBinding extends ViewDataBinding {
    public PriceInfoModel mPriceInfo;

    public ItemPriceRulesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
