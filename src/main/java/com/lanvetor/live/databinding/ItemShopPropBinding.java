/*
 * Abstract holder for a shop item that exposes its container LinearLayout and the PropModel an
 * implementing subclass binds, passing the observed-field count to ViewDataBinding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.PropModel;

public abstract class ItemShopPropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public PropModel mProp;

  public ItemShopPropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
