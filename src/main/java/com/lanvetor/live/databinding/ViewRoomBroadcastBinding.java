/*
 * Gives typed access to the view_room_broadcast layout: a ConstraintLayout with an ImageView and
 * two TextViews. inflate builds the tree detached, attaches it to parent only on request, then
 * always calls bind. bind resolves ivGiftIcon, casts the root to serve as rootLayout, then
 * resolves the two text views. Construction happens only when all three lookups succeed; otherwise
 * bind throws, naming the first missing id.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

/**
 * Binding for the room broadcast banner; rootLayout and rootView are the same ConstraintLayout.
 */
public final class ViewRoomBroadcastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBroadcastContent;

  @NonNull
  public final TextView tvGiftNum;

  public ViewRoomBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvBroadcastContent, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.rootLayout = rootLayout;
    this.tvBroadcastContent = tvBroadcastContent;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root that bind expects. parent must
    // be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_room_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBroadcastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break carries out the id just tried. If ivGiftIcon and tvBroadcastContent resolve but
    // tvGiftNum does not, id equals R.id.tvGiftNum and the exception names it.
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      // Cast sits between lookups: when ivGiftIcon exists but the root is not a ConstraintLayout,
      // ClassCastException is thrown before either text view is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvBroadcastContent;
      TextView tvBroadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastContent == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same root object here, once by a second cast and once
      // as the earlier local.
      return new ViewRoomBroadcastBinding((ConstraintLayout) rootView, ivGiftIcon, rootLayout,
          tvBroadcastContent, tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
