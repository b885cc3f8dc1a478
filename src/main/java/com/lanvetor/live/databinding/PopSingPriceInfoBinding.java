/*
 * Holds typed references to two parallel gift-info rows for the pop_sing_price_info layout, each
 * with an icon, name, count and balance, the second copy suffixed 2. The static bind methods
 * attach a binding to a view that is already inflated. This abstract class only stores the views
 * handed to its constructor, and a concrete subclass supplies them from the mapped view array.
 * bind delegates to ViewDataBinding's bind with this layout's resource id and casts the result.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public abstract class PopSingPriceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView giftIcon2;

  @NonNull
  public final LinearLayout llGiftInfo;

  @NonNull
  public final LinearLayout llGiftInfo2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftName2;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftNum2;

  /**
   * Takes the views in a fixed parameter order that subclasses must match. _localFieldCount goes
   * to the base class as the number of observed fields.
   */
  public PopSingPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftIcon, ImageView giftIcon2, LinearLayout llGiftInfo, LinearLayout llGiftInfo2,
      TextView tvBalance, TextView tvBalance2, TextView tvGiftName, TextView tvGiftName2,
      TextView tvGiftNum, TextView tvGiftNum2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftIcon = giftIcon;
    this.giftIcon2 = giftIcon2;
    this.llGiftInfo = llGiftInfo;
    this.llGiftInfo2 = llGiftInfo2;
    this.tvBalance = tvBalance;
    this.tvBalance2 = tvBalance2;
    this.tvGiftName = tvGiftName;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftNum2 = tvGiftNum2;
  }

  /**
   * Uses the process-wide default binding component, which may be null when none was set.
   */
  @NonNull
  public static PopSingPriceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object so that it does not have a
   * compile-time dependency on the bindings.
   */
  @NonNull
  @Deprecated
  public static PopSingPriceInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id R.layout.pop_sing_price_info selects which binding the base lookup builds for
    // the view, and the cast relies on that binding being this class.
    return (PopSingPriceInfoBinding)bind(bindingComponent, view, R.layout.pop_sing_price_info);
  }
}
