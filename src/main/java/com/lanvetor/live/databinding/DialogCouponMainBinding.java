/*
 * Declares the data-binding type for a coupon dialog layout with a close image, a LinearLayout and
 * a RecyclerView. Its bind overloads pass the view and R.layout.dialog_coupon_main to the data
 * binding library and cast the result. The view fields are set by the subclass constructor.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetor.live.R;

public abstract class DialogCouponMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGetCoupon;

  @NonNull
  public final RecyclerView rvCoupon;

  public DialogCouponMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llGetCoupon, RecyclerView rvCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llGetCoupon = llGetCoupon;
    this.rvCoupon = rvCoupon;
  }

  public static DialogCouponMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed; the one-argument overload supplies DataBindingUtil's default.
   */
  public static DialogCouponMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCouponMainBinding)bind(component, view, R.layout.dialog_coupon_main);
  }
}
