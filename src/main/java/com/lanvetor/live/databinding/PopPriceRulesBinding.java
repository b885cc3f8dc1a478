/*
 * Abstract data-binding holder for the pop_price_rules layout, whose one exposed child is a
 * RecyclerView. Both static bind overloads call ViewDataBinding.bind with that layout ID and cast
 * the result to this type. The one-argument form supplies DataBindingUtil's default component.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetor.live.R;

public abstract class PopPriceRulesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public PopPriceRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static PopPriceRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopPriceRulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PopPriceRulesBinding)ViewDataBinding.bind(component, view, R.layout.pop_price_rules);
  }
}
