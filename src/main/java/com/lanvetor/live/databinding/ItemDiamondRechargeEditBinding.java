/*
 * Base type for the editable recharge item: it holds the edit field, the outer frame, an inner
 * layout, a price text and the RechargerModel variable, which a concrete subclass fills and binds.
 * The static bind methods attach a view inflated from item_diamond_recharge_edit to a binding of
 * this type.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.RechargerModel;

public abstract class ItemDiamondRechargeEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final TextView priceText;
    public RechargerModel model;

    public ItemDiamondRechargeEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, FrameLayout frameLayout, LinearLayout innerLayout, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.innerLayout = innerLayout;
        this.priceText = priceText;
    }

    public static ItemDiamondRechargeEditBinding bind(@NonNull View view) {
        // Uses the library's default binding component when the caller supplies none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDiamondRechargeEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the
        // item_diamond_recharge_edit layout.
        return (ItemDiamondRechargeEditBinding)ViewDataBinding.bind(component, view, R.layout.item_diamond_recharge_edit);
    }
}
