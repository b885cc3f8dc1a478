/*
 * Gives typed access to the view_room_box layout: a LinearLayout root that also serves as
 * container, plus one ImageView looked up by id. inflate creates the view detached, adds it to
 * parent only when asked, then calls bind. bind casts the root first and then resolves ivBlindBox.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class ViewRoomBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBlindBox;

  public ViewRoomBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivBlindBox) {
    this.rootView = rootView;
    this.container = container;
    this.ivBlindBox = ivBlindBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBoxBinding bind(@NonNull View rootView) {
    // The required child is looked up by id; if it is missing its id is reported.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when ivBlindBox is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivBlindBox;
      ImageView ivBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBlindBox == null) {
        break missingId;
      }

      return new ViewRoomBoxBinding((LinearLayout) rootView, container, ivBlindBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
