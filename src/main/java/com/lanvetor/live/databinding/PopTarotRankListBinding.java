/*
 * Holds typed references for pop_tarot_rank_list: a FrameLayout root, a close image, a ViewPager2,
 * a seat-list container, a DslTabLayout and two text views. The static bind method finds each of
 * the six required children by id, in field order, and constructs the holder only after all are
 * found. The first absent view aborts binding with an exception naming its id. getRoot returns the
 * root passed to the constructor, and the final fields never change after that.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class PopTarotRankListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout seatList;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvRankTip;

  @NonNull
  public final TextView tvTaluoInfo;

  public PopTarotRankListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ViewPager2 pager, @NonNull LinearLayout seatList, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvRankTip, @NonNull TextView tvTaluoInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pager = pager;
    this.seatList = seatList;
    this.tabLayout = tabLayout;
    this.tvRankTip = tvRankTip;
    this.tvTaluoInfo = tvTaluoInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before every lookup, so after a break it still holds the id that failed. For
   * example, if ivClose, pager and seatList resolve but tabLayout does not, the message names
   * R.id.tabLayout.
   */
  @NonNull
  public static PopTarotRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.seatList;
      LinearLayout seatList = ViewBindings.findChildViewById(rootView, id);
      if (seatList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_rank_tip;
      TextView tvRankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTip == null) {
        break missingId;
      }

      id = R.id.tv_taluo_info;
      TextView tvTaluoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluoInfo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type fails here even when
      // every child was found.
      return new PopTarotRankListBinding((FrameLayout) rootView, ivClose, pager, seatList, tabLayout,
          tvRankTip, tvTaluoInfo);
    }
    // Runs only after a break out of missingId. The id is converted to its resource name and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
