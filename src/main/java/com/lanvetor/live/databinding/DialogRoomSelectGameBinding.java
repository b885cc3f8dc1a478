/*
 * Binds a dialog layout with a BlurringFrameLayout root, an ImageView child and a RecyclerView
 * child. bind looks up the ImageView, casts the root, then looks up the RecyclerView. The first
 * missing child ends the labelled block and is reported by resource name in a
 * NullPointerException. rootView and rootLayout are the same object.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomSelectGameBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final BlurringFrameLayout rootLayout;

  @NonNull
  public final RecyclerView page;

  public DialogRoomSelectGameBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull BlurringFrameLayout rootLayout,
      @NonNull RecyclerView page) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rootLayout = rootLayout;
    this.page = page;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSelectGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }
      // This cast sits between the two lookups. A missing btnClose is still reported first, but
      // with a root of another type, ClassCastException is thrown even when page is also missing.
      BlurringFrameLayout rootLayout = (BlurringFrameLayout) rootView;
      RecyclerView page = ViewBindings.findChildViewById(rootView, R.id.page);
      if (page == null) {
        id = R.id.page;
        break missingId;
      }
      return new DialogRoomSelectGameBinding((BlurringFrameLayout) rootView, btnClose, rootLayout,
          page);
    }
    // Only a break reaches here, so id is the ID of the first absent child, checked in the order
    // btnClose then page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
