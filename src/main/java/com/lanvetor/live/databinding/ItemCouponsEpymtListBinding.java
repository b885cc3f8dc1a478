/*
 * Base binding for a layout that carries one String, mText, and declares no view fields of its
 * own.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCouponsEpymtListBinding extends ViewDataBinding {
  public String mText;

  public ItemCouponsEpymtListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
