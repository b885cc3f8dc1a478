/*
 * Declares, for a data-binding layout, the seven view fields of a bottom dialog: a checkbox row, a
 * close image, a tab layout with two tab labels and a ViewPager2. The two bind methods pass a view
 * to the data binding library together with R.layout.dialog_coupon_bottom and cast what comes back
 * to this type. The view fields are filled by a subclass constructor.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public abstract class DialogCouponBottomBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
   * implementation passes 0.
   */
  public DialogCouponBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, ImageView ivClose, LinearLayout llCheck, DslTabLayout tabLayout,
      TextView tvTab1, TextView tvTab2, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ivClose = ivClose;
    this.llCheck = llCheck;
    this.tabLayout = tabLayout;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewPager2 = viewPager2;
  }

  public static DialogCouponBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed; the one-argument overload passes DataBindingUtil's default
   * component instead.
   */
  public static DialogCouponBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCouponBottomBinding)bind(component, view, R.layout.dialog_coupon_bottom);
  }
}
