/*
 * Declares the bank selection item's root layout, check box, bankNameText and cardNoText views and
 * its BankItemModel variable. The Impl subclass passes all four views, taken from its mapBindings
 * array, up through this constructor and binds mModel into them.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.BankItemModel;

public abstract class ItemSelectBankBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final CheckBox checkBox;

  public final TextView bankNameText;

  public final TextView cardNoText;

  public BankItemModel mModel;

  public ItemSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CheckBox checkBox, TextView bankNameText, TextView cardNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.bankNameText = bankNameText;
    this.cardNoText = cardNoText;
  }
}
