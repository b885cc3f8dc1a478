/*
 * Abstract binding for a wallet usage row that exposes the layout's root UILinearLayout and the
 * WalletUseInfoModel field mModel, which the generated subclass sets and reads when binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.WalletUseInfoModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemWalletUseInfoBinding extends ViewDataBinding {
  public WalletUseInfoModel mModel;

  @NonNull
  public final UILinearLayout rootLayout;

  public ItemWalletUseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
