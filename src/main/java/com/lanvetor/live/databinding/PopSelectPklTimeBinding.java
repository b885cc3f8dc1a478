/*
 * Binds a layout rooted in a BlurringFrameLayout to its time list and two UITextViews through the
 * static bind method. bind fails with a NullPointerException naming the first missing child, and
 * otherwise builds an instance whose fields hold those views.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class PopSelectPklTimeBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  /**
   * blurLayout is the root itself, not a child, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final BlurringFrameLayout blurLayout;

  @NonNull
  public final RecyclerView rvTimeList;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final UITextView tvStart;

  public PopSelectPklTimeBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull BlurringFrameLayout blurLayout, @NonNull RecyclerView rvTimeList,
      @NonNull UITextView tvCancel, @NonNull UITextView tvStart) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.rvTimeList = rvTimeList;
    this.tvCancel = tvCancel;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPklTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first step is a cast, not a lookup, so it cannot break out of the block. A wrong root
      // type fails here with ClassCastException before any child is searched.
      BlurringFrameLayout blurLayout = (BlurringFrameLayout) rootView;

      id = R.id.rv_time_list;
      RecyclerView rvTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      UITextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new PopSelectPklTimeBinding((BlurringFrameLayout) rootView, blurLayout, rvTimeList,
          tvCancel, tvStart);
    }
    // id can only hold one of the three child ids, because the root cast assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
