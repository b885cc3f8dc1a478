/*
 * Binds a small layout whose UIFrameLayout root holds a single RecyclerView. bind finds that one
 * child by id and throws with its resource name if it is absent. There is no separate rootLayout
 * field here.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;

public final class DialogRoomBoxSelectNumBinding implements ViewBinding {

  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final RecyclerView rvNumber;

  public DialogRoomBoxSelectNumBinding(@NonNull UIFrameLayout rootView,
      @NonNull RecyclerView rvNumber) {
    this.rootView = rootView;
    this.rvNumber = rvNumber;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBoxSelectNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvNumber;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      // The cast runs only after rvNumber is found; a root of another type raises
      // ClassCastException.
      final UIFrameLayout rootLayout = (UIFrameLayout) rootView;

      return new DialogRoomBoxSelectNumBinding(rootLayout, rvNumber);
    }
    // Only one lookup can fail, so the message always names rvNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
