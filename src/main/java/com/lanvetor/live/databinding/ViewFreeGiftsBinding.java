/*
 * Gives typed access to the view_free_gifts layout: inflate builds the view tree and optionally
 * attaches it, then hands the root to bind. bind finds the ImageView and UITextView children by id
 * and reuses the root itself as container. So container and rootView are the same RelativeLayout.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class ViewFreeGiftsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final UITextView tvMessage;

  public ViewFreeGiftsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout container, @NonNull UITextView tvMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.container = container;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // The view is added explicitly afterwards, so parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.view_free_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeGiftsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Cast of the root, done before tv_message is looked up: a root that is not a RelativeLayout
      // fails here with ClassCastException even if tv_message is missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_message;
      UITextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ViewFreeGiftsBinding((RelativeLayout) rootView, ivAvatar, container, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
