/*
 * Holds typed references to the views of the dialog_prop_buy layout, so callers reach them without
 * doing their own lookups. A binding comes from one of the two inflate overloads, which create the
 * layout and hand its root to bind. It can also come from bind alone, on a view that was already
 * inflated. bind looks up every required child by id, stops at the first one it cannot find and
 * throws a NullPointerException naming it. Only when all twelve are found does it build the
 * instance, so a returned binding never has a null field.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

/**
 * Binding for dialog_prop_buy: prop preview, price options, balance and the buy/bestow buttons.
 */
public final class DialogPropBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyStatus;

  @NonNull
  public final TextView cantBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final UITextView tvBestow;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvRecharge;

  private DialogPropBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyStatus, @NonNull TextView cantBuy, @NonNull ImageView ivClose, @NonNull ImageView ivHeard, @NonNull ImageView ivLogo, @NonNull RecyclerView recyList, @NonNull TextView tvBalance, @NonNull UITextView tvBestow, @NonNull TextView tvBuy, @NonNull TextView tvName, @NonNull TextView tvNowPrice, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.buyStatus = buyStatus;
    this.cantBuy = cantBuy;
    this.ivClose = ivClose;
    this.ivHeard = ivHeard;
    this.ivLogo = ivLogo;
    this.recyList = recyList;
    this.tvBalance = tvBalance;
    this.tvBestow = tvBestow;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvNowPrice = tvNowPrice;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes have no parent to build
    // LayoutParams from and are dropped. Use the three-argument form with the intended parent when
    // those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent still
    // supplies the LayoutParams, and the add happens just below. A true attachToParent with a null
    // parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_prop_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropBuyBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception after the block names a missing one.
    int id;
    missingId: {
      id = R.id.buy_status;
      // findChildViewById is generic, so this assignment casts to TextView. A view of another
      // class under this id throws ClassCastException here instead of taking the missing-view
      // path.
      TextView buyStatus = ViewBindings.findChildViewById(rootView, id);
      if (buyStatus == null) {
        break missingId;
      }

      id = R.id.cant_buy;
      TextView cantBuy = ViewBindings.findChildViewById(rootView, id);
      if (cantBuy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bestow;
      UITextView tvBestow = ViewBindings.findChildViewById(rootView, id);
      if (tvBestow == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a root of another class
      // throws ClassCastException here, not the missing-view error.
      return new DialogPropBuyBinding((LinearLayout) rootView, buyStatus, cantBuy, ivClose, ivHeard, ivLogo, recyList, tvBalance, tvBestow, tvBuy, tvName, tvNowPrice, tvRecharge);
    }
    // Reached only via break, with id holding the first absent id in lookup order. For example,
    // with both cant_buy and tv_buy absent, the message names cant_buy, because the search stops
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
