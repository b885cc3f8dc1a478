/*
 * View-binding holder for a ConstraintLayout-rooted layout with a cover image, an up-arrow image,
 * a container and two text views. bind resolves the five children by ID in declaration order and
 * builds the holder only when all of them are present. A missing child ends the labeled block
 * early, and the method then throws a NullPointerException naming that child's resource, so a
 * partial binding is never returned.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class PopFocusStatusMoreOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout llAddStatus;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvServer;

  public PopFocusStatusMoreOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameCover, @NonNull ImageView ivArrowUp,
      @NonNull LinearLayout llAddStatus, @NonNull TextView tvMark, @NonNull TextView tvServer) {
    this.rootView = rootView;
    this.gameCover = gameCover;
    this.ivArrowUp = ivArrowUp;
    this.llAddStatus = llAddStatus;
    this.tvMark = tvMark;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind cast and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static PopFocusStatusMoreOptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the child that was not found.
    // For example, if tvMark is absent, the first three lookups succeed and the message names
    // tvMark.
    int id;
    missingId: {
      id = R.id.gameCover;
      ImageView gameCover = ViewBindings.findChildViewById(rootView, id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.ivArrowUp;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.llAddStatus;
      LinearLayout llAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAddStatus == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout rather than looked up, so it must be of that
      // class.
      return new PopFocusStatusMoreOptionBinding((ConstraintLayout) rootView, gameCover, ivArrowUp,
          llAddStatus, tvMark, tvServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
