/*
 * Base binding for a title item that holds only the HotTitleLabel in mLabel; it declares no view
 * fields, so the subclass owns all the views.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.HotTitleLabel;

public abstract class ItemClassTitileBinding extends ViewDataBinding {
  public HotTitleLabel mLabel;

  public ItemClassTitileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
