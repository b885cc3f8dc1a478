/*
 * Declares the bottom-select row binding: the root UILinearLayout view and a BottomSelectModel
 * slot, which the subclass's setModel fills before queuing a rebind.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.BottomSelectModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemBottomSelectBinding extends ViewDataBinding {
  @NonNull
  public final UILinearLayout rootLayout;

  public BottomSelectModel model;

  public ItemBottomSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
