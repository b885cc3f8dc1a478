/*
 * View-binding holder for a FrameLayout-rooted layout that holds a close image, two RecyclerViews,
 * an image button, an announcement container and a balance text. bind looks up each child by ID,
 * in a fixed order, inside a labeled block. The first lookup that returns null breaks out with id
 * still naming that view, and the code after the block turns it into a NullPointerException
 * carrying the resource name. Only when all six children are found does bind cast the root and
 * build the instance.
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

import com.lanvetor.live.R;

public final class PopBoxOpenSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView boxClose;

  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final ImageView ivBoxBtn;

  @NonNull
  public final LinearLayout llBoxAnnouncement;

  @NonNull
  public final TextView tvBalance;

  public PopBoxOpenSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView boxClose,
      @NonNull RecyclerView boxRecyclerView, @NonNull RecyclerView giftRecyclerView,
      @NonNull ImageView ivBoxBtn, @NonNull LinearLayout llBoxAnnouncement,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.boxClose = boxClose;
    this.boxRecyclerView = boxRecyclerView;
    this.giftRecyclerView = giftRecyclerView;
    this.ivBoxBtn = ivBoxBtn;
    this.llBoxAnnouncement = llBoxAnnouncement;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBoxOpenSuccessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can read whichever ID
    // was tried last.
    int id;
    missingId: {
      id = R.id.box_close;
      ImageView boxClose = ViewBindings.findChildViewById(rootView, id);
      if (boxClose == null) {
        break missingId;
      }

      id = R.id.box_recycler_view;
      RecyclerView boxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boxRecyclerView == null) {
        break missingId;
      }

      id = R.id.gift_recycler_view;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_box_btn;
      ImageView ivBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBtn == null) {
        break missingId;
      }

      id = R.id.ll_box_announcement;
      LinearLayout llBoxAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llBoxAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The root is cast rather than searched, so rootView must itself be a FrameLayout or this
      // cast throws ClassCastException.
      return new PopBoxOpenSuccessBinding((FrameLayout) rootView, boxClose, boxRecyclerView,
          giftRecyclerView, ivBoxBtn, llBoxAnnouncement, tvBalance);
    }
    // Reached only through a break, so id holds the first missing view's ID. getResourceName turns
    // that ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
