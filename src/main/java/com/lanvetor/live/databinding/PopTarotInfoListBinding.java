/*
 * Binds the pop_tarot_info_list views, rooted at a FrameLayout, into final typed fields: a close
 * image, a RecyclerView named pager, a PageRefreshLayout, a seat-list container, two
 * TextImageViews for dates and a rank tip. The static bind method looks up each required child by
 * id in a fixed order and builds the holder only when all seven are present. getRoot returns the
 * root view stored at construction. Unlike the data-binding classes, it keeps no dirty state and
 * needs no rebind.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.TextImageView;

public final class PopTarotInfoListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final LinearLayout seatList;

  @NonNull
  public final TextImageView tvDate;

  @NonNull
  public final TextImageView tvFromDate;

  @NonNull
  public final TextView tvRankTip;

  /**
   * Stores the views as given without checking them; bind verifies that each one exists before it
   * calls this constructor.
   */
  public PopTarotInfoListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView pager, @NonNull PageRefreshLayout refresh,
      @NonNull LinearLayout seatList, @NonNull TextImageView tvDate,
      @NonNull TextImageView tvFromDate, @NonNull TextView tvRankTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pager = pager;
    this.refresh = refresh;
    this.seatList = seatList;
    this.tvDate = tvDate;
    this.tvFromDate = tvFromDate;
    this.tvRankTip = tvRankTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup writes its id into id before searching, so when a lookup returns null and control
   * breaks out of the missingId block, id names the first missing view. For example, if ivClose
   * and pager are found but refresh is not, the exception reports the resource name of
   * R.id.refresh.
   */
  @NonNull
  public static PopTarotInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.seatList;
      LinearLayout seatList = ViewBindings.findChildViewById(rootView, id);
      if (seatList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextImageView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextImageView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_rank_tip;
      TextView tvRankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTip == null) {
        break missingId;
      }

      // The root cast assumes the passed view is a FrameLayout; any other type throws a
      // ClassCastException here even when every child was found.
      return new PopTarotInfoListBinding((FrameLayout) rootView, ivClose, pager, refresh, seatList,
          tvDate, tvFromDate, tvRankTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
