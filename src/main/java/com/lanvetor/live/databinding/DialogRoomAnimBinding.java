/*
 * Binds a dialog layout on a BlurringFrameLayout root that holds a close button, a RecyclerView
 * list and a title. bind looks up three child ids in order beneath the inflated root and throws on
 * the first one that is missing. rootView and rootLayout refer to the same root instance.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomAnimBinding implements ViewBinding {

  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BlurringFrameLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  public DialogRoomAnimBinding(
      @NonNull BlurringFrameLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull RecyclerView list,
      @NonNull BlurringFrameLayout rootLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.list = list;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated from the matching layout; bind inflates nothing itself.
   */
  @NonNull
  public static DialogRoomAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a BlurringFrameLayout, but only once
      // btnClose and list were found.
      final BlurringFrameLayout rootLayout = (BlurringFrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRoomAnimBinding((BlurringFrameLayout) rootView, btnClose, list, rootLayout,
          tvTitle);
    }
    // Reached only when a lookup yields null; id then names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
