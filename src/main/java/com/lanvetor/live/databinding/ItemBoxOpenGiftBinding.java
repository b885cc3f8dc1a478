/*
 * Declares a blind-box gift row binding that holds the root UILinearLayout and a public gift field
 * of type UserGift.Gift; the constructor passes the binding component, root and field count to
 * ViewDataBinding.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.BlindBoxOpenModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemBoxOpenGiftBinding extends ViewDataBinding {
  @NonNull
  public final UILinearLayout rootLayout;

  public BlindBoxOpenModel.UserGift.Gift gift;

  public ItemBoxOpenGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
