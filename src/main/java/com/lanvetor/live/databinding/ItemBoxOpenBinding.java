/*
 * Declares the blind-box prop row binding: a root UILinearLayout and a BoxProp slot, which the
 * subclass's setProp fills before scheduling a rebind.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.BlindBoxOpenModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemBoxOpenBinding extends ViewDataBinding {
  @NonNull
  public final UILinearLayout rootLayout;

  public BlindBoxOpenModel.BoxProp prop;

  public ItemBoxOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
