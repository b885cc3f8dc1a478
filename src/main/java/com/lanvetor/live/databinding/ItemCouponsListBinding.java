/*
 * Base binding for a coupon list item. It holds the layout's named views, from guidelines and
 * containers to the mark image and five text views, and it keeps the CouponUserListModel in
 * mModel. The constructor only stores the views it is given; the subclass picks them out of the
 * mapped bindings and writes to them.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.CouponUserListModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemCouponsListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llCouponsNameSub;

  @NonNull
  public final UILinearLayout llCouponsUse;

  @NonNull
  public final UILinearLayout tipsLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTagType;

  @NonNull
  public final TextView textDiscountLimit;

  @NonNull
  public final TextView textCill;

  @NonNull
  public final TextView textValidTime;

  /**
   * The subclass setter fills this field and also registers the model for change callbacks, and
   * each rebind reads the model back from here.
   */
  public CouponUserListModel mModel;

  public ItemCouponsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, Guideline guideline3, ImageView markImage, LinearLayout rootLayout,
      LinearLayout llCouponsNameSub, UILinearLayout llCouponsUse, UILinearLayout tipsLayout,
      TextView textName, TextView textTagType, TextView textDiscountLimit, TextView textCill,
      TextView textValidTime) {
    // The local-field count passed up tells the base class how many observable objects the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.markImage = markImage;
    this.rootLayout = rootLayout;
    this.llCouponsNameSub = llCouponsNameSub;
    this.llCouponsUse = llCouponsUse;
    this.tipsLayout = tipsLayout;
    this.textName = textName;
    this.textTagType = textTagType;
    this.textDiscountLimit = textDiscountLimit;
    this.textCill = textCill;
    this.textValidTime = textValidTime;
  }
}
