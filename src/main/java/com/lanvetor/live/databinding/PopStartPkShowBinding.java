/*
 * Exposes typed references to a two-sided versus panel in pop_start_pk_show: a centre ImageView
 * plus, for each of the left and right sides, a container, a RecyclerView, a bottom row, an avatar
 * and three text views for name, win and win rate. The abstract base stores exactly the views its
 * constructor receives, and a concrete subclass resolves them from the inflated layout. The static
 * bind overloads attach a binding to an existing view by passing this layout's resource id to
 * ViewDataBinding's bind and casting the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class PopStartPkShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPkVs;

  @NonNull
  public final UIImageView ivPkVsLeftAvatar;

  @NonNull
  public final UIImageView ivPkVsRightAvatar;

  @NonNull
  public final LinearLayout llPkVsLeft;

  @NonNull
  public final LinearLayout llPkVsLeftBottom;

  @NonNull
  public final LinearLayout llPkVsRight;

  @NonNull
  public final LinearLayout llPkVsRightBottom;

  @NonNull
  public final RecyclerView rvPkVsLeft;

  @NonNull
  public final RecyclerView rvPkVsRight;

  @NonNull
  public final TextView tvPkVsLeftName;

  @NonNull
  public final TextView tvPkVsLeftWin;

  @NonNull
  public final TextView tvPkVsLeftWinRate;

  @NonNull
  public final TextView tvPkVsRightName;

  @NonNull
  public final TextView tvPkVsRightWin;

  @NonNull
  public final TextView tvPkVsRightWinRate;

  /**
   * The fifteen view parameters must be supplied in this order, and each is assigned unchanged to
   * its matching final field. _localFieldCount tells the base class how many observable fields the
   * binding tracks.
   */
  public PopStartPkShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPkVs, UIImageView ivPkVsLeftAvatar, UIImageView ivPkVsRightAvatar,
      LinearLayout llPkVsLeft, LinearLayout llPkVsLeftBottom, LinearLayout llPkVsRight,
      LinearLayout llPkVsRightBottom, RecyclerView rvPkVsLeft, RecyclerView rvPkVsRight,
      TextView tvPkVsLeftName, TextView tvPkVsLeftWin, TextView tvPkVsLeftWinRate,
      TextView tvPkVsRightName, TextView tvPkVsRightWin, TextView tvPkVsRightWinRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPkVs = ivPkVs;
    this.ivPkVsLeftAvatar = ivPkVsLeftAvatar;
    this.ivPkVsRightAvatar = ivPkVsRightAvatar;
    this.llPkVsLeft = llPkVsLeft;
    this.llPkVsLeftBottom = llPkVsLeftBottom;
    this.llPkVsRight = llPkVsRight;
    this.llPkVsRightBottom = llPkVsRightBottom;
    this.rvPkVsLeft = rvPkVsLeft;
    this.rvPkVsRight = rvPkVsRight;
    this.tvPkVsLeftName = tvPkVsLeftName;
    this.tvPkVsLeftWin = tvPkVsLeftWin;
    this.tvPkVsLeftWinRate = tvPkVsLeftWinRate;
    this.tvPkVsRightName = tvPkVsRightName;
    this.tvPkVsRightWin = tvPkVsRightWin;
    this.tvPkVsRightWinRate = tvPkVsRightWinRate;
  }

  /**
   * Falls back to DataBindingUtil's default component, which stays null unless the app set one.
   */
  @NonNull
  public static PopStartPkShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object so that it does not have a
   * compile-time dependency on the bindings.
   */
  @NonNull
  @Deprecated
  public static PopStartPkShowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // R.layout.pop_start_pk_show selects which binding is built for the view, and the cast assumes
    // that binding is this class.
    return (PopStartPkShowBinding)bind(bindingComponent, view, R.layout.pop_start_pk_show);
  }
}
