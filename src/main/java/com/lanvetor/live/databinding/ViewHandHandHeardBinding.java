/*
 * Gives typed access to the view_hand_hand_heard layout, a FrameLayout holding a background
 * ImageView and two icon and name pairs. inflate creates the tree detached, adds it to parent only
 * on request, then always finishes through bind. bind looks up five children by id in a fixed
 * order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the resource of the first id that was missing.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

public final class ViewHandHandHeardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivHandHandHeardBg;

  /**
   * First of two icon and name pairs; ivHandHeardIcon2 and tvHandHeardName2 form the second, bound
   * from ids ending in 2.
   */
  @NonNull
  public final UIImageView ivHandHeardIcon;

  @NonNull
  public final UIImageView ivHandHeardIcon2;

  @NonNull
  public final TextView tvHandHeardName;

  @NonNull
  public final TextView tvHandHeardName2;

  public ViewHandHandHeardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHandHandHeardBg, @NonNull UIImageView ivHandHeardIcon,
      @NonNull UIImageView ivHandHeardIcon2, @NonNull TextView tvHandHeardName,
      @NonNull TextView tvHandHeardName2) {
    this.rootView = rootView;
    this.ivHandHandHeardBg = ivHandHandHeardBg;
    this.ivHandHeardIcon = ivHandHeardIcon;
    this.ivHandHeardIcon2 = ivHandHeardIcon2;
    this.tvHandHeardName = tvHandHeardName;
    this.tvHandHeardName2 = tvHandHeardName2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandHandHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the layout's own root;
    // passing true would make inflate return parent instead. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_hand_hand_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandHandHeardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out with id still holding the id just tried. If the first three
    // children exist but iv_hand_heard_icon2 does not, id is R.id.iv_hand_heard_icon2 and the
    // message names that entry.
    missingId: {
      id = R.id.iv_hand_hand_heard_bg;
      ImageView ivHandHandHeardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHandHandHeardBg == null) {
        break missingId;
      }

      id = R.id.iv_hand_heard_icon;
      UIImageView ivHandHeardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHandHeardIcon == null) {
        break missingId;
      }

      id = R.id.iv_hand_heard_icon2;
      UIImageView ivHandHeardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHandHeardIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_hand_heard_name;
      TextView tvHandHeardName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandHeardName == null) {
        break missingId;
      }

      id = R.id.tv_hand_heard_name2;
      TextView tvHandHeardName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHandHeardName2 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all five lookups succeed. A wrongly typed root
      // with every child present therefore throws ClassCastException, not the missing-view
      // exception.
      return new ViewHandHandHeardBinding((FrameLayout) rootView, ivHandHandHeardBg, ivHandHeardIcon,
          ivHandHeardIcon2, tvHandHeardName, tvHandHeardName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
