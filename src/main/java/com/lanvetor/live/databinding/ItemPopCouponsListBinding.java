/*
 * Declares the views of a coupon list row, namely two guidelines, an icon, a ConstraintLayout
 * root, a content container and several text fields, along with the bindable CouponListModel. The
 * constructor only stores the views a subclass passes in. No bind helpers or binding logic appear
 * here, so filling the views from the coupon is left to a subclass.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.CouponListModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemPopCouponsListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final UILinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvButton;

  /**
   * The coupon shown by the row. Nothing in this class reads it, and it stays null until it is
   * assigned.
   */
  @Bindable
  public CouponListModel mCoupon;

  /**
   * The parameter order must match the order of the views a subclass passes. Seven parameters
   * share the TextView type, so a mismatch would swap text fields without any compile error.
   */
  public ItemPopCouponsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView ivCouponIcon,
      ConstraintLayout clRoot, UILinearLayout llContent, TextView tvTitle, TextView tvAmount,
      TextView tvDesc, TextView tvExpire, TextView tvStatus, TextView tvUnit, TextView tvButton) {
    // The superclass receives the binding component, root and observed-field count before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.ivCouponIcon = ivCouponIcon;
    this.clRoot = clRoot;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvExpire = tvExpire;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
    this.tvButton = tvButton;
  }
}
